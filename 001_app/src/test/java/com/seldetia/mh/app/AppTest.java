/*
 * Checks under Robolectric that the application built from the manifest is App and that its shared
 * Retrofit instance points at the local backend, then that a service call gets a decoded answer
 * from that server.
 */
package com.seldetia.mh.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.ConfigService;
import app.base.BaseApplication;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.Backend;
import com.seldetia.mh.mvvm.model.bean.Config;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @BeforeClass
    public static void startBackend() {
        // The first call starts the server and writes its URL into the base-URL system property,
        // so it runs before any test reads Retrofit.
        Backend.server();
    }

    @Test
    public void manifestAppBuildsRetrofitForTheConfiguredBaseUrl() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(Backend.server().baseUrl(), BaseApplication.retrofit.baseUrl().toString());
    }

    @Test
    public void aServiceGetsARealAnswerFromTheBackend() {
        Bean<Config> config = new ConfigService().api.getConfig().blockingFirst();
        assertEquals(200, config.getCode());
        assertEquals(0, config.getData().getAdDisplay().getAd887327976());
    }
}
