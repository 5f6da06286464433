/*
 * Carries a single public flag, isLogin, as a plain event object.
 */
package dalmenix.com.application.ghevent;

public class LogEvent {
    public boolean isLogin;
}
