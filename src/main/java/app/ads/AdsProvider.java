/*
 * Builds the AdsDataModel that tells the rest of the app which ad unit id to load, reading the
 * configuration from AppPrefs.getSplashAd() again at every check. All three public methods run the
 * same decision chain. The getP() string picks one source ("G" or "F") or an ordered pair ("G,F"
 * or "F,G"), and the first source whose id passes AppUtils.isBlankOrZero supplies the id, with
 * account type "2" for the getG() source and "1" for the getF() source. When no branch applies, a
 * fixed fallback id with account type "0" is returned. The methods differ only in the per-source
 * getter they read (getB(), getI() or getN()), and every call builds a new model.
 */
package app.ads;

import android.util.Log;

import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;

public class AdsProvider {

    // Picks the ad unit id according to the configured network order in getP().
    public static AdsDataModel getPrimaryAds() {

        // Taken only when getP() equals "G" ignoring case, getG() is non-null and its getB() is
        // neither blank nor zero. The null check on getG() sits before getB() so that the
        // short-circuiting && never calls getB() on null. getP() is tested with isBlank first for
        // the same reason before equalsIgnoreCase runs.
        if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("G") && AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getB())) {

            AdsDataModel dataModel;
            String id;

            // The id is read again from the same source the condition has just checked, so it is
            // the value that passed isBlankOrZero.
            id = AppPrefs.getSplashAd().getG().getB();

            // An empty id gives the model with account type "0" and the fixed id that the empty-id
            // cases in every branch share.
            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                // Account type "2" marks an id taken from getG(). The getF() branches use "1" and
                // the fallbacks use "0", so a consumer can tell the source from accountType alone.
                dataModel.setAccountType("2");
                dataModel.setId(id);
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
                // These three lines log the chosen values at error level under the tag "GetInt"
                // and do not change the returned model.
                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("F") && AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getB())) {
            AdsDataModel dataModel;
            String id;

            id = AppPrefs.getSplashAd().getF().getB();

            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("1");
                dataModel.setId(id);
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("G,F") && ((AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getB())) || (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getB())))) {
            AdsDataModel dataModel;
            String id;
            int accountType;

            // The nested ternary prefers getG() and then getF(). For example, if getG() is null
            // and getF().getB() is "x", the id becomes "x". The final "" is reached only if both
            // tests fail, which the branch condition already rules out.
            id = (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getB())) ? AppPrefs.getSplashAd().getG().getB() : (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getB())) ? AppPrefs.getSplashAd().getF().getB() : "";
            // Repeats the same two tests in the same order, so the type always matches the source
            // of the id: 2 when getG() supplied it and 1 when getF() did.
            accountType = (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getB())) ? 2 : (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getB())) ? 1 : 2;
            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                dataModel.setId(id);
                // Turns the int chosen above into the string form that setAccountType takes.
                if (accountType == 1) {
                    dataModel.setAccountType("1");
                } else {
                    dataModel.setAccountType("2");
                }
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");

                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("F,G") && ((AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getB())) || (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getB())))) {
            AdsDataModel dataModel;
            String id;
            int accountType;

            id = (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getB())) ? AppPrefs.getSplashAd().getF().getB() : (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getB())) ? AppPrefs.getSplashAd().getG().getB() : "";
            // A single test is enough here. If getF() has no usable id, the branch condition
            // guarantees that getG() supplied it, so the type is 2.
            accountType = (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getB())) ? 1 : 2;
            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                dataModel.setId(id);
                if (accountType == 1) {
                    dataModel.setAccountType("1");
                } else {
                    dataModel.setAccountType("2");
                }
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && !AppPrefs.getSplashAd().getP().equalsIgnoreCase("NA")) {
            AdsDataModel dataModel = new AdsDataModel();
            String id;

            dataModel.setAccountType("0");

            id = "ca-app-pub-3940256099942544/6300978111";
            dataModel.setId(id);

            dataModel.setAddSize("1");
            dataModel.setAccountNo("");
            return dataModel;

        } else {
            // Reached when getP() is blank or equals "NA". The model built here has the same
            // fields and values as the one in the previous branch.
            AdsDataModel dataModel = new AdsDataModel();
            String id;

            dataModel.setAccountType("0");

            id = "ca-app-pub-3940256099942544/6300978111";
            dataModel.setId(id);

            dataModel.setAddSize("1");
            dataModel.setAccountNo("");
            return dataModel;
        }

    }

    /**
     * Runs the same decision chain as getPrimaryAds but reads getI() from each source. Unlike the
     * other two methods, it calls setAddSize only in its last two branches.
     */
    public static AdsDataModel getSecondaryAds() {

        // Single-source "G" case for getI(): getG() must be non-null and getG().getI() must be
        // neither blank nor zero.
        if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("G") && AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getI())) {

            AdsDataModel dataModel;
            String id;

            id = AppPrefs.getSplashAd().getG().getI();

            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("2");
                dataModel.setId(id);
                dataModel.setAccountNo("");
                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("F") && AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getI())) {
            AdsDataModel dataModel;
            String id;

            id = AppPrefs.getSplashAd().getF().getI();

            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("1");
                dataModel.setId(id);
                dataModel.setAccountNo("");
                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("G,F") && ((AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getI())) || (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getI())))) {
            AdsDataModel dataModel;
            String id;
            int accountType;

            // Picks getG().getI() if it is usable, and otherwise getF().getI().
            id = (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getI())) ? AppPrefs.getSplashAd().getG().getI() : (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getI())) ? AppPrefs.getSplashAd().getF().getI() : "";
            // Mirrors the ternary above, so the type is 2 for a getG() id and 1 for a getF() id.
            accountType = (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getI())) ? 2 : (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getI())) ? 1 : 2;
            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                if (accountType == 1) {
                    dataModel.setAccountType("1");
                } else {
                    dataModel.setAccountType("2");
                }
                dataModel.setId(id);
                dataModel.setAccountNo("");

                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("F,G") && ((AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getI())) || (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getI())))) {
            AdsDataModel dataModel;
            String id;
            int accountType;

            id = (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getI())) ? AppPrefs.getSplashAd().getF().getI() : (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getI())) ? AppPrefs.getSplashAd().getG().getI() : "";
            // If getF().getI() is unusable here, the branch condition guarantees that getG()
            // supplied the id, so the type is 2.
            accountType = (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getI())) ? 1 : 2;
            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                if (accountType == 1) {
                    dataModel.setAccountType("1");
                } else {
                    dataModel.setAccountType("2");
                }
                dataModel.setId(id);
                dataModel.setAccountNo("");
                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && !AppPrefs.getSplashAd().getP().equalsIgnoreCase("NA")) {
            AdsDataModel dataModel = new AdsDataModel();
            String id;

            dataModel.setAccountType("0");

            id = "ca-app-pub-3940256099942544/6300978111";
            dataModel.setId(id);

            dataModel.setAddSize("1");
            dataModel.setAccountNo("");
            return dataModel;

        } else {
            // A blank getP() or "NA" gives the same fallback model as the branch above.
            AdsDataModel dataModel = new AdsDataModel();
            String id;

            dataModel.setAccountType("0");

            id = "ca-app-pub-3940256099942544/6300978111";
            dataModel.setId(id);

            dataModel.setAddSize("1");
            dataModel.setAccountNo("");
            return dataModel;
        }

    }

    /**
     * Same decision chain again, reading getN() from each source. The result depends only on the
     * current AppPrefs configuration.
     */
    public static AdsDataModel getAdsForSlot(int slot) {

        // "G" case for getN(). The null check on getG() guards the getN() call that follows it.
        if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("G") && AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getN())) {

            AdsDataModel dataModel;
            String id;

            id = AppPrefs.getSplashAd().getG().getN();
            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("2");
                dataModel.setId(id);
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("F") && AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getN())) {
            AdsDataModel dataModel;
            String id;

            id = AppPrefs.getSplashAd().getF().getN();
            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("1");
                dataModel.setId(id);
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("G,F") && ((AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getN())) || (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getN())))) {
            AdsDataModel dataModel;
            String id;
            int accountType;

            // getG().getN() is preferred, and getF().getN() is the second choice.
            id = (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getN())) ? AppPrefs.getSplashAd().getG().getN() : (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getN())) ? AppPrefs.getSplashAd().getF().getN() : "";
            // Uses the same tests as the id selection, so the type is 2 for a getG() id and 1 for
            // a getF() id.
            accountType = (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getN())) ? 2 : (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getN())) ? 1 : 2;
            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                if (accountType == 1) {
                    dataModel.setAccountType("1");
                } else {
                    dataModel.setAccountType("2");
                }
                dataModel.setId(id);
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");

                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && AppPrefs.getSplashAd().getP().equalsIgnoreCase("F,G") && ((AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getN())) || (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getN())))) {
            AdsDataModel dataModel;
            String id;
            int accountType;

            id = (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getN())) ? AppPrefs.getSplashAd().getF().getN() : (AppPrefs.getSplashAd().getG() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getG().getN())) ? AppPrefs.getSplashAd().getG().getN() : "";
            // Falls back to 2 because the branch condition guarantees that getG() supplied the id
            // whenever getF().getN() is unusable.
            accountType = (AppPrefs.getSplashAd().getF() != null && !AppUtils.isBlankOrZero(AppPrefs.getSplashAd().getF().getN())) ? 1 : 2;
            if (id.equalsIgnoreCase("")) {
                dataModel = new AdsDataModel();
                dataModel.setAccountType("0");
                dataModel.setId("ca-app-pub-3940256099942544/1033173712");
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
            } else {
                dataModel = new AdsDataModel();
                dataModel.setId(id);
                if (accountType == 1) {
                    dataModel.setAccountType("1");
                } else {
                    dataModel.setAccountType("2");
                }
                dataModel.setAddSize("1");
                dataModel.setAccountNo("");
                Log.e("GetInt", "Int AccountType  " + dataModel.getAccountType());
                Log.e("GetInt", "Int AdsId  " + dataModel.getId());
                Log.e("GetInt", "Int AccountNo  " + dataModel.getAccountNo());

            }
            return dataModel;
        } else if (!AppUtils.isBlank(AppPrefs.getSplashAd().getP()) && !AppPrefs.getSplashAd().getP().equalsIgnoreCase("NA")) {
            AdsDataModel dataModel = new AdsDataModel();
            String id;

            dataModel.setAccountType("0");

            id = "ca-app-pub-3940256099942544/6300978111";
            dataModel.setId(id);

            dataModel.setAddSize("1");
            dataModel.setAccountNo("");
            return dataModel;

        } else {
            // Reached when getP() is blank or "NA", and returns the same fallback model as the
            // branch above.
            AdsDataModel dataModel = new AdsDataModel();
            String id;

            dataModel.setAccountType("0");

            id = "ca-app-pub-3940256099942544/6300978111";
            dataModel.setId(id);

            dataModel.setAddSize("1");
            dataModel.setAccountNo("");
            return dataModel;
        }

    }

}
