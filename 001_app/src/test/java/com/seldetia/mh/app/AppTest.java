package com.seldetia.mh.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void manifestAppBuildsRetrofitForTheConfiguredBaseUrl() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        String expected = System.getProperty(App.BASE_URL_PROPERTY, app.getString(com.seldetia.mh.R.string.base_url));
        assertEquals(expected, BaseApplication.retrofit.baseUrl().toString());
    }
}
