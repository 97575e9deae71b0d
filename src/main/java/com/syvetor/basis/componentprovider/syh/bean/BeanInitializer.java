package com.syvetor.basis.componentprovider.syh.bean;

import com.alibaba.fastjson.parser.ParserConfig;

/**
 * Prepares fastjson's readers for the start-up beans once, so parsing them later costs nothing extra.
 */
public class BeanInitializer {

    public void init() {
        ParserConfig config = ParserConfig.getGlobalInstance();
        config.getDeserializer(SdkConfig.class);
        config.getDeserializer(LogSwitchConfig.class);
        config.getDeserializer(LaunchConfig.class);
        config.getDeserializer(PrivacySettingBean.class);
    }
}
