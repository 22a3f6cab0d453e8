/*
 * Checks under Robolectric that creating the Application leaves its singletons ready: the
 * preferences instance, the Retrofit client with its base address and client header, and the
 * resource helper bound to this Application.
 */
package lozi.loship_merchant.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient2;
import unnamed.LoshipPreferences;
import unnamed.ResourceUtils2;

@RunWith(RobolectricTestRunner.class)
public class LoShipApplicationTest {

    @Test
    public void onCreateSetsUpPreferencesApiClientAndResources() {
        // Robolectric creates the manifest's Application and runs its onCreate.
        LoShipApplication app = (LoShipApplication) RuntimeEnvironment.getApplication();

        assertNotNull(LoshipPreferences.requireInstance());
        assertNotNull(ApiClient2.retrofit);
        // These are exact-string checks, so any change to the configured base address or header
        // value must be copied here.
        assertEquals("https://api.example/v7.1/", ApiClient2.retrofit.baseUrl().toString());
        assertEquals("20", ApiClient2.headerInterceptor.headers.get("X-Lozi-Client"));
        assertSame(app, ResourceUtils2.getContext());
        // Resolving a real string shows that the helper's context reaches the app's resources, not
        // just that a context was stored.
        assertTrue(ResourceUtils2.getString(lozi.loship_merchant.R.string.app_name).length() > 0);
    }
}
