/*
 * Stand-in for the ACProgressFlower library's constants (the library is not served by any
 * registry here).
 */
package cc.cloudist.acplibrary;

public class ACProgressConstant {
    public static final int DIRECT_CLOCKWISE = 0;
}
