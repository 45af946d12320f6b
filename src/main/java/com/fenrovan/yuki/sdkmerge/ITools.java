/*
 * Contract for tool plugins that can report a purchase, with a switch that turns that reporting on
 * or off.
 */
package com.fenrovan.yuki.sdkmerge;

/**
 *
 * 功能描述：工具类。
 */
public interface ITools extends IPlugin{
    void chargeReport(String reportId, String itemName, float price, String currency, float pricecost, String channelName);
    boolean enableChargeReport();
}
