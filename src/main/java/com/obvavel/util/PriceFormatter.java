package com.obvavel.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * 金额格式化工具
 * 提供统一的金额显示格式
 */
public class PriceFormatter {
    
    /**
     * DecimalFormat is not synchronized, so these shared instances assume calls come from one
     * thread at a time. They use default-locale symbols and no grouping, so 1234.5 becomes
     * "1234.50".
     */
    private static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    private static DecimalFormat threeDecimalFormat = new DecimalFormat("0.000");
    
    /**
     * 格式化金额为两位小数，带人民币符号
     * 示例：¥ 19.90、¥ 0.00
     *
     * @param amount 金额
     * @return 格式化后的金额字符串
     */
    public static String formatYuan(double amount) {
        // NaN and both zeros map to the fixed string. Other values round to two places, so 19.9
        // becomes "¥ 19.90".
        if (amount == 0 || Double.isNaN(amount)) {
            return "¥ 0.00";
        }
        return "¥ " + twoDecimalFormat.format(amount);
    }
    
    /**
     * 格式化金额为两位小数，不带符号
     * 示例：19.90、0.00
     *
     * @param amount 金额
     * @return 格式化后的金额字符串
     */
    public static String formatAmount(double amount) {
        if (amount == 0 || Double.isNaN(amount)) {
            return "0.00";
        }
        return twoDecimalFormat.format(amount);
    }
    
    /**
     * 格式化金额为两位小数，带人民币符号
     * 示例：¥ 19.90
     *
     * @param amountStr 金额字符串
     * @return 格式化后的金额字符串
     */
    public static String formatYuan(String amountStr) {
        // Null or empty text means 0. Non-numeric text throws NumberFormatException, and "NaN"
        // parses to NaN and prints as zero.
        double amount = Double.parseDouble(TextUtils.isEmpty(amountStr) ? "0" : amountStr);
        return formatYuan(amount);
    }
    
    /**
     * 格式化金额为两位小数，不带符号
     * 示例：19.90
     *
     * @param amountStr 金额字符串
     * @return 格式化后的金额字符串
     */
    public static String formatAmount(String amountStr) {
        double amount = Double.parseDouble(TextUtils.isEmpty(amountStr) ? "0" : amountStr);
        return formatAmount(amount);
    }
}
