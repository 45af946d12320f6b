/*
 * Base for tool plugins. It reports the TOOLS plugin type and leaves charge reporting off, with
 * chargeReport doing nothing unless a subclass overrides both.
 */
package com.fenrovan.yuki.sdkmerge;

abstract public class BaseTool extends BasePlugin implements ITools {
    @Override
    public SDKMergeManager.PluginType getType() {
        return SDKMergeManager.PluginType.TOOLS;
    }

    @Override
    public boolean enableChargeReport() {
        return false;
    }

    @Override
    public void chargeReport(String reportId, String itemName, float price, String currency, float pricecost, String channelName) {

    }
}
