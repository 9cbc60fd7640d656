/*
 * Declares a single-method callback that takes two strings and can be the target of a lambda.
 */
package com.melteren.console.callbacks;

@FunctionalInterface
interface StringPairConsumer {
  void accept(String first, String second);
}
