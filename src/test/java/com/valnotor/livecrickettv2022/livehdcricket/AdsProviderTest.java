package com.valnotor.livecrickettv2022.livehdcricket;

import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdvertiseNewModel;

import org.junit.Test;

import app.ads.AdsProvider;
import app.ads.AppPrefs;

import static org.junit.Assert.assertEquals;

/**
 * Job 6: the network order p of the ad config picks account type and id for banner (b),
 * interstitial (i) and native (n) ads.
 */
public class AdsProviderTest extends AppTestSupport {
    /**
     * Account type "0" with this id is the fallback the tests expect whenever no network has an
     * id.
     */
    public static final String TEST_BANNER = "ca-app-pub-3940256099942544/6300978111";

    public static void assertAd(String type, String id, AdsDataModel ad) {
        assertEquals(type, ad.getAccountType());
        assertEquals(id, ad.getId());
    }

    @Test
    public void singleNetworksUseTheirOwnIds() {
        saveConfig("G");
        // Type "2" marks G's ids and "1" marks F's.
        assertAd("2", "google-banner-1", AdsProvider.getPrimaryAds());
        assertAd("2", "google-interstitial-1", AdsProvider.getSecondaryAds());
        assertAd("2", "google-native-1", AdsProvider.getAdsForSlot(1));
        saveConfig("F");
        assertAd("1", "facebook-interstitial-1", AdsProvider.getSecondaryAds());
        // Slot 2 takes the native id, as slot 1 does.
        assertAd("1", "facebook-native-1", AdsProvider.getAdsForSlot(2));
        // F has no banner id, so the banner falls back to the test unit.
        assertAd("0", TEST_BANNER, AdsProvider.getPrimaryAds());
    }

    @Test
    public void orderedPairsTakeTheFirstNetworkThatHasAnId() {
        saveConfig("G,F");
        assertAd("2", "google-interstitial-1", AdsProvider.getSecondaryAds());
        saveConfig("F,G");
        assertAd("1", "facebook-interstitial-1", AdsProvider.getSecondaryAds());
        // F's banner id is blank, so F,G falls through to G's.
        assertAd("2", "google-banner-1", AdsProvider.getPrimaryAds());
        AdvertiseNewModel config = saveConfig("G,F");
        // "0" counts as no id, so slot 1 falls through from G to F.
        config.g.n = "0";
        // Saved again, because the change to config reaches prefs only here.
        AppPrefs.saveSplashAd(config);
        assertAd("1", "facebook-native-1", AdsProvider.getAdsForSlot(1));
    }

    @Test
    public void noNetworkOrAnUnknownOneUsesTheTestUnit() {
        // "NA", an empty order and an unknown letter all end at the test unit.
        for (String order : new String[]{"NA", "", "X"}) {
            saveConfig(order);
            assertAd("0", TEST_BANNER, AdsProvider.getPrimaryAds());
            assertAd("0", TEST_BANNER, AdsProvider.getSecondaryAds());
            assertAd("0", TEST_BANNER, AdsProvider.getAdsForSlot(1));
        }
    }
}
