/*
 * Static flags tracking which of four eye tests are finished and whether testing is skipped; all
 * start false.
 */
package com.belvoro.lookapp.utils;

public class PublicTestData {
    /**
     * 左眼距离是否测试完成
     */
    public static boolean isTestDistanceLeftFinish = false;
    /**
     * 右眼距离是否测试完成
     */
    public static boolean isTestDistanceRightFinish = false;
    /**
     * 左眼视力是否测试完成
     */
    public static boolean isTestSightLeftFinish = false;
    /**
     * 右眼视力是否测试完成
     */
    public static boolean isTestSightRightFinish = false;
    /**
     * 是否需要跳过测试
     */
    public static boolean isJump = false;

    public static void setFalse() {
        // The chained assignment clears all five flags in one statement.
        isTestDistanceLeftFinish = isJump = isTestDistanceRightFinish = isTestSightLeftFinish = isTestSightRightFinish = false;
    }
}
