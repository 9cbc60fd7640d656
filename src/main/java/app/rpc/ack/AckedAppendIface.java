/*
 * Marker type the client implements; it declares no methods.
 */
package app.rpc.ack;

public interface AckedAppendIface {
}
