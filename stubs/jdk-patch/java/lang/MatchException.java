/*
 * Stand-in for JDK 21's java.lang.MatchException, which the Places SDK's classes name (thrown where a switch over a
 * sealed type matches nothing) and which JDK 17 lacks. build/prepare.py compiles it apart from the sources and the
 * tests' JVMs patch it into java.base (surefire's argLine), so those classes load on JDK 17.
 */
package java.lang;

public final class MatchException extends RuntimeException {
    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
