package crash.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Resources for the crash dialog
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeloConfig {
	/**
	 * "Icon Resource"
	 * @return resDialogIcon
	 */
	int resDialogIcon() default android.R.drawable.ic_dialog_alert;
	
	/**
	 * "Title Resource"
	 * @return resDialogTitle
	 */
	int resDialogTitle() default 0;
	
	/**
	 * "Text Resource"
	 * @return resDialogText
	 */
	int resDialogText() default 0;
}
