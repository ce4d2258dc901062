package com.calsavan.ai.chat.gpt.ask.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IntroActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;

import config.AdConfig;

import org.junit.Test;

public class StartTest extends AppTestSupport {
    @Test
    public void firstRunFetchesConfigAndOpensIntro() {
        LabelActivity splash = launch(LabelActivity.class);
        assertNotNull(awaitStarted(splash, IntroActivity.class));
        assertEquals("standin-banner-ad", AdConfig.bannerAdId);
    }
}
