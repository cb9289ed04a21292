package adlib;

/**
 * Stand-in for the ad SDK's banner ads under this name: the same no-fill banner as adkit's.
 */
public class BannerAds extends adkit.BannerAds {
}
