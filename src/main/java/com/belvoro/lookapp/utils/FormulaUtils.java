/*
 * Curve fits over one x value, all static and stateless. DiopterMin/Max and VisionMin/Max give
 * lower and upper bounds that turn into fixed constants once x passes 6570. Each Trend method
 * returns where the shared upper quadratic meets a second quadratic shifted to pass through a
 * given point. The C_ methods compute that shift as a constant term, and the Y_ methods evaluate
 * the shifted curves. At a Trend result x, for example, Y_Left_B(x, left, leftLeft) equals
 * Y_Up_B(x).
 */
package com.belvoro.lookapp.utils;

public class FormulaUtils {
    /**
     * 得出两条红线里子轴df取值最小值
     * @param time           输入的一次、二次方程x轴
     * @return
     */
    public static double DiopterMin(double time) {
        // The constant -0.349815 is the quadratic's value at 6570 (about 2.50998 - 5.47610 +
        // 2.61631), so the result is continuous there and flat beyond it.
        if (time > 6570) {
            return -0.349815d;
        } else {
            return 5.81486E-8d * Math.pow(time, 2.0d) + -8.33501E-4d * time + 2.61631d;
        }
    }

    /**
     * 得出两条红线里子轴df取值最大值
     * @param time           输入的一次、二次方程x轴
     * @return
     */
    public static double DiopterMax(double time) {
        // Each output is exactly DiopterMin(time) + 1 in both branches, so the two bounds form a
        // band one unit wide.
        if (time > 6570) {
            return 0.650185d;
        } else {
            return 5.81486E-8d * Math.pow(time, 2.0d) + -8.33501E-4d * time + 3.61631d;
        }
    }

    /**
     * 同上 通过屈光度算出眼轴
     * @param time
     * @return
     */
    public static double VisionMin(int time) {
        if (time > 6570) {
            return 0.99845d;
        } else {
            // The two Vision bounds always differ by exactly 0.2: at time 0 this gives -0.6046 and
            // VisionMax gives -0.4046.
            return -8.7287E-22d * Math.pow((double) time, 6.0d) + 2.0072E-17d * Math.pow((double) time, 5.0d) + -1.7882E-13d * Math.pow((double) time, 4.0d) + 7.7581E-10d * Math.pow((double) time, 3.0d) + -1.724E-6d * Math.pow((double) time, 2.0d) + 0.0020809d * ((double) time) + -0.6046d;
        }
    }

    public static double VisionMax(int time) {
        if (time > 6570) {
            return 1.19845d;
        } else {
            return -8.7287E-22d * Math.pow((double) time, 6.0d) + 2.0072E-17d * Math.pow((double) time, 5.0d) + -1.7882E-13d * Math.pow((double) time, 4.0d) + 7.7581E-10d * Math.pow((double) time, 3.0d) + -1.724E-6d * Math.pow((double) time, 2.0d) + 0.0020809d * ((double) time) + -0.4046d;
        }
    }

    /**
     * 根据焦点和屈光度取交点 然后算下参lRX（-）1
     * @param left                 左图X
     * @param leftLeft             左图Y
     * @return
     */
    public static double TrendLeftB(double left, double leftLeft) {
        // Y_4 is the left curve with the upper constant 3.11631, evaluated at left. Subtracting
        // leftLeft makes C_4 equal 3.11631 minus C_Left_B(left, leftLeft). So A_4·x² + B_4·x + C_4
        // = 0 is the equation Y_Up_B(x) = Y_Left_B(x, left, leftLeft).
        double Y_4 = 2.12881E-7d * Math.pow((double) left, 2.0d) + -0.00304051d * ((double) left) + 3.11631d;
        // 上曲线与左曲线二次项、一次项系数之差
        double A_4 = -1.54732E-7d;
        double B_4 = 0.00220701d;
        double C_4 = Y_4 - leftLeft;
        // Takes the '+' root, and dividing by the negative A_4 makes it the smaller of the two
        // roots. A negative discriminant makes Math.sqrt, and so the result, NaN. Example:
        // TrendLeftB(0, 3.11631) gives C_4 = 0, so the root is 0.
        return ((-B_4) + Math.sqrt(Math.pow(B_4, 2.0d) - ((4.0d * A_4) * C_4))) / 2.0d / A_4;
    }


    /**
     *
     * @param left 左图X
     * @param leftLeft  左图Y
     * @return
     */
    public static double TrendLeftG(double left, double leftLeft) {
        double Y_4 = 3.6156E-7d * Math.pow((double) left, 2.0d) + -0.00417827d * ((double) left) + 3.11631d;
        double A_4 = -3.03411E-7d;
        double B_4 = 0.00334477d;
        double C_4 = Y_4 - leftLeft;
        return ((-B_4) + Math.sqrt(Math.pow(B_4, 2.0d) - ((4.0d * A_4) * C_4))) / 2.0d / A_4;
    }


    //右
    public static double TrendRightB(double right, double rightRight) {
        // Same intersection as TrendLeftB with the right curve's coefficients, matching Y_Right_B;
        // the Middle and G variants pair with Y_B, Y_Left_G, Y_Right_G and Y_G.
        double Y_4 = 2.34507E-7d * Math.pow((double) right, 2.0d) + -0.00530416d * ((double) right) + 3.11631d;
        double A_4 = -1.76358E-7d;
        double B_4 = 0.00447066d;
        double C_4 = Y_4 - rightRight;
        return ((-B_4) + Math.sqrt(Math.pow(B_4, 2.0d) - ((4.0d * A_4) * C_4))) / 2.0d / A_4;
    }

    public static double TrendRightG(double right, double rightRight) {
        double Y_4 = 1.64223E-7d * Math.pow((double) right, 2.0d) + -0.00510605d * ((double) right) + 3.11631d;
        double A_4 = -1.06074E-7d;
        double B_4 = 0.00427255d;
        double C_4 = Y_4 - rightRight;
        return ((-B_4) + Math.sqrt(Math.pow(B_4, 2.0d) - ((4.0d * A_4) * C_4))) / 2.0d / A_4;
    }


    //正
    public static double TrendMiddleB(double centre, double centreRight) {
        double Y_4 = 2.23694E-7d * Math.pow((double) centre, 2.0d) + -0.00417233d * ((double) centre) + 3.11631d;
        double A_4 = -1.65545E-7d;
        double B_4 = 0.00333883d;
        double C_4 = Y_4 - centreRight;
        return ((-B_4) + Math.sqrt(Math.pow(B_4, 2.0d) - ((4.0d * A_4) * C_4))) / 2.0d / A_4;
    }

    public static double TrendMiddleG(double centre, double centreRight) {
        double Y_4 = 2.62892E-7d * Math.pow((double) centre, 2.0d) + -0.00464216d * ((double) centre) + 3.11631d;
        double A_4 = -2.04743E-7d;
        double B_4 = 0.00380866d;
        double C_4 = Y_4 - centreRight;
        return ((-B_4) + Math.sqrt(Math.pow(B_4, 2.0d) - ((4.0d * A_4) * C_4))) / 2.0d / A_4;
    }

    //缺少Y的话直接可以用来计算是否正视
    public static double C_B(double xl, double re) {
        // Returns the constant that makes the middle B quadratic pass through (xl, re), so C_B(0,
        // re) is re and Y_B(xl, xl, re) returns re.
        return re - ((2.23694E-7d * Math.pow(xl, 2.0d)) + (-0.00417233d * xl));
    }

    public static double C_Left_B(double xl, double re) {
        return re - ((2.12881E-7d * Math.pow(xl, 2.0d)) + (-0.00304051d * xl));
    }

    public static double C_Right_B(double xl, double re) {
        return re - ((2.34507E-7d * Math.pow(xl, 2.0d)) + (-0.00530416d * xl));
    }

    /**
     * Same quadratic as DiopterMin/Max, with 3.11631 halfway between their constants, but with no
     * flat branch above 6570.
     */
    public static double Y_Up_B(double df) {
        return (5.81486E-8d * Math.pow(df, 2.0d)) + (-8.33501E-4d * df) + 3.11631d;
    }

    public static double Y_Left_B(double df, double xLeft, double yLeft) {
        return (2.12881E-7d * Math.pow(df, 2.0d)) + (-0.00304051d * df) + C_Left_B(xLeft, yLeft);
    }

    public static double Y_Right_B(double df, double xRight, double yRight) {
        return (2.34507E-7d * Math.pow(df, 2.0d)) + (-0.00530416d * df) + C_Right_B(xRight, yRight);
    }

    public static double Y_B(double df, double xMiddle, double yMiddle) {
        return (2.23694E-7d * Math.pow(df, 2.0d)) + (-0.00417233d * df) + C_B(xMiddle, yMiddle);
    }

    public static double C_G(double xr, double re) {
        return re - ((2.62892E-7d * Math.pow(xr, 2.0d)) + (-0.00464216d * xr));
    }

    public static double C_Left_G(double xl, double re) {
        return re - ((3.6156E-7d * Math.pow(xl, 2.0d)) + (-0.00417827d * xl));
    }

    public static double C_Right_G(double xr, double re) {
        return re - ((1.64223E-7d * Math.pow(xr, 2.0d)) + (-0.00510605d * xr));
    }

    /**
     * Identical to Y_Up_B: the B and G families share one upper curve.
     */
    public static double Y_Up_G(double df) {
        return (5.81486E-8d * Math.pow(df, 2.0d)) + (-8.33501E-4d * df) + 3.11631d;
    }

    public static double Y_Left_G(double df, double xLeft, double yLeft) {
        return (3.6156E-7d * Math.pow(df, 2.0d)) + (-0.00417827d * df) + C_Left_G(xLeft, yLeft);
    }

    public static double Y_Right_G(double df, double xRight, double yRight) {
        return (1.64223E-7d * Math.pow(df, 2.0d)) + (-0.00510605d * df) + C_Right_G(xRight, yRight);
    }

    public static double Y_G(double df, double xMiddle, double yMiddle) {
        return (2.62892E-7d * Math.pow(df, 2.0d)) + (-0.00464216d * df) + C_G(xMiddle, yMiddle);
    }
}
