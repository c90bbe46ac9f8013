/*
 * A single shared instance connects the game to Play Games sign-in and leaderboards, Firebase
 * Analytics and Play Billing, reading the current activity from Helper.app, which must be set
 * before any init method runs. initLogin starts a silent authentication check whose task goes to a
 * GoogleTaskCompleteListener tagged 0, while startSignInIntent uses tag 1; the static
 * onInitLoginComplete and onStartSignInComplete entry points take such results back into the
 * instance. initPay builds the billing connector with the two product ids and installs a listener
 * that reports purchases to the game through Helper.onSpecialKeyUp with keys 11, 12 and 13. Score
 * submission and purchases do nothing until the matching init has created their client.
 */
package com.pelravik.lib;

import android.content.Intent;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import games.moisoni.google_iab.enums.ProductType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import p5.l_2;
import p5.m_2;

public class GoogleHelper {
    private static final String TAG = "GoogleHelper";
    /**
     * Index 0 is the remove-ads product and index 1 the diamonds product; doPurchase takes this
     * index, initPay puts index 0 in list f and index 1 in list e, and the listener callbacks
     * match ids against these entries ignoring case.
     */
    private static final String[] SKUID = new String[]{"delads", "5000diamonds"};

    private static GoogleHelper instance = null;

    private static final int RC_SIGN_IN = 9001;

    /**
     * Set only by initLogin; startSignInIntent calls signIn on it, so initLogin must have run
     * before any sign-in attempt.
     */
    private GamesSignInClient mGoogleSignInClient = null;

    /**
     * Created only after authentication succeeds; while null, leaderboard display and score
     * submission are skipped.
     */
    private LeaderboardsClient mLeaderboardsClient = null;

    /**
     * Public because Helper.logFirebaseEventNow reads it directly; it stays null until
     * initFirebase runs, and events are dropped until then.
     */
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Assigned near the end of initPay; doPurchase and onDestroyed check it for null, so both do
     * nothing before billing is initialised.
     */
    private l_2 mBillingConnector = null;

    /**
     * Serves as the OnSuccessListener for showLeaderboards, opening the all-leaderboards screen
     * with request code 5001.
     */
    public static void launchLeaderboardIntent(Intent intent) {
        startLeaderboardActivity(intent);
    }

    public static void onStartSignInComplete(
            GoogleHelper helper,
            Task<AuthenticationResult> task) {
        helper.handleStartSignInResult(task);
    }

    public static void onInitLoginComplete(
            GoogleHelper helper,
            Task<AuthenticationResult> task) {
        helper.handleInitLoginResult(task);
    }

    /**
     * Synchronized so that two threads making the first call cannot create two instances.
     */
    public static synchronized GoogleHelper getInstance() {
        if (instance == null) {
            instance = new GoogleHelper();
        }
        return instance;
    }

    /**
     * Set to true by either authentication handler and never set back to false here;
     * startSignInIntent uses it to avoid signing in a second time.
     */
    private boolean isSignIn = false;

    private void handleInitLoginResult(Task<AuthenticationResult> task) {
        // The && short-circuits, so getResult is read only when the task succeeded; a failed task
        // counts as not authenticated.
        boolean isAuthenticated = (task.isSuccessful() &&
                task.getResult().isAuthenticated());
        if (isAuthenticated) {
            isSignIn = true;
            mLeaderboardsClient = PlayGames.getLeaderboardsClient(Helper.app);
        } else {
            // A failed or negative silent check falls through to the interactive sign-in, whose
            // result goes to handleStartSignInResult.
            startSignInIntent();
        }
    }

    private static void startLeaderboardActivity(Intent intent) {
        if (Helper.app != null) {
            // Request code 5001 is used for the all-leaderboards screen; with no activity the
            // intent is dropped.
            Helper.app.startActivityForResult(intent, 5001);
        }
    }

    /**
     * Same test as handleInitLoginResult, but a failure here starts nothing, so the player stays
     * signed out until a later leaderboard call tries again.
     */
    private void handleStartSignInResult(Task<AuthenticationResult> task) {
        boolean isAuthenticated = (task.isSuccessful() &&
                task.getResult().isAuthenticated());
        if (isAuthenticated) {
            isSignIn = true;
            mLeaderboardsClient = PlayGames.getLeaderboardsClient(Helper.app);
        }
    }

    private void startSignInIntent() {
        if (isSignIn) {
            return;
        }
        Task<AuthenticationResult> task = mGoogleSignInClient.signIn();
        task.addOnCompleteListener(new GoogleTaskCompleteListener(this, 1));
    }

    /**
     * Example: index 1 picks "5000diamonds"; the purchase screen opens only if the connector is
     * set, its d method accepts that id and its list i holds a matching entry. Valid indexes are 0
     * and 1.
     */
    public void doPurchase(int index) {
        l_2 billingConnector = mBillingConnector;
        if (billingConnector != null) {
            BaseActivity activity = Helper.app;
            String productId = SKUID[index];
            if (billingConnector.d(productId)) {
                // Compares ids with equals, so the case must match here, unlike the
                // case-insensitive checks in the listener.
                Optional<q5.b_2> productInfo = billingConnector.i.stream().filter(product -> product.c.equals(productId)).findFirst();
                if (productInfo.isPresent()) {
                    ProductDetails productDetails = productInfo.get().b;
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList;
                    // subscriptions are bought with the offer token of their first offer
                    if (productDetails.getProductType().equals("subs") && productDetails.getSubscriptionOfferDetails() != null) {
                        productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                .build());
                    } else {
                        // In-app products carry no offer, so only the product details are passed.
                        productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build());
                    }
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
                    // Field c holds the BillingClient, as onDestroyed also reads it; the outcome
                    // comes back later through the listener installed in initPay, not from this
                    // call.
                    billingConnector.c.launchBillingFlow(activity, billingFlowParams);
                } else {
                    // Reached when the connector accepted the id but its list has no details for
                    // it; the message is handed to the connector's c method.
                    billingConnector.c("Billing client can not launch billing flow because product details are missing");
                }
            }
        }
    }

    public void initFirebase() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(Helper.app);
    }

    public void initLogin() {
        // Creates the sign-in client before the silent check, so later startSignInIntent calls can
        // use it.
        mGoogleSignInClient = PlayGames.getGamesSignInClient(Helper.app);
        Task<AuthenticationResult> task = mGoogleSignInClient.isAuthenticated();
        task.addOnCompleteListener(new GoogleTaskCompleteListener(this, 0));
    }

    public void initPay() {
        // Both product lists and the k, l and m flags are set before e() is called, and the
        // listener in field d is assigned after it.
        l_2 billingConnector = new l_2(Helper.app);
        billingConnector.f = Arrays.asList(SKUID[0]);
        billingConnector.e = Arrays.asList(SKUID[1]);
        billingConnector.g = new ArrayList<>();
        billingConnector.k = true;
        billingConnector.l = true;
        billingConnector.m = true;
        billingConnector.e();
        mBillingConnector = billingConnector;
        billingConnector.d = new m_2() {

            @Override
            public void onProductsFetched(List<q5.b_2> products) {
                for (q5.b_2 product : products) {
                    LogsUtils.log("GoogleHelper", "billskuInfo: "+product.c);
                    if (product.c.equalsIgnoreCase(SKUID[0])) {
                        LibConfig.mAdPrice = product.d;
                    } else if (product.c.equalsIgnoreCase(SKUID[1])) {
                        LibConfig.mDiamonds5000 = product.d;
                    }
                }
            }

            @Override
            public void onProductsPurchased(List<q5.c_2> purchases) {
                LogsUtils.log("GoogleHelper", "billonProductsPurchased: ");
                for (q5.c_2 purchase : purchases) {
                    if (purchase.c.equalsIgnoreCase(SKUID[0])) {
                        Helper.onSpecialKeyUp(11);
                        Helper.reportEvent("DelADSSuc0", true);
                    }
                }
            }

            @Override
            public void onPurchasedProductsFetched(ProductType type, List<q5.c_2> purchases) {
                if (type == ProductType.INAPP) {
                    boolean removeAdsBought = false;
                    for (q5.c_2 purchase : purchases) {
                        LogsUtils.log("GoogleHelper", "billonPurchasedProductsFetched: "+purchase.c);
                        if (purchase.c.equalsIgnoreCase(SKUID[0])) {
                            if (purchase.d) {
                                Helper.onSpecialKeyUp(11);
                                Helper.reportEvent("DelADSSuc", true);
                                removeAdsBought = true;
                            }
                        }
                    }
                    if (!removeAdsBought) {
                        Helper.onSpecialKeyUp(12);
                    }
                }
            }

            @Override
            public void onBillingError(l_2 instance, q5.a error) {
                switch (error.a) {
                    case NO_PURCHASE_REQUESTED:
                        break;
                    default:

                        break;
                }
            }

            @Override
            public void onPurchaseAcknowledged(q5.c_2 purchase) {
                LogsUtils.log("GoogleHelper", "billonPurchaseAcknowledged: ");
            }

            @Override
            public void onPurchaseConsumed(q5.c_2 purchase) {

                LogsUtils.log("GoogleHelper", "billonPurchaseConsumed: " + purchase);

                if (purchase.c.equalsIgnoreCase(SKUID[1])) {
                    Helper.onSpecialKeyUp(13);
                    Helper.reportEvent("DiamondsConsumed", true);
                }

            }
        };
    }

    public boolean isSignedIn() {
        return isSignIn;
    }

    /**
     * Ends the billing connection only if the client exists and reports ready, logging through the
     * connector's c method first; a connector that never connected is left alone.
     */
    public void onDestroyed() {
        if (mBillingConnector != null) {
            BillingClient billingClient = mBillingConnector.c;
            if (billingClient != null && billingClient.isReady()) {
                mBillingConnector.c("BillingConnector instance release: ending connection...");
                mBillingConnector.c.endConnection();
            }
        }
    }

    /**
     * A null or empty id shows every leaderboard instead. Sign-in starts asynchronously, so on a
     * first call the leaderboards client can still be null and no board opens; a found board opens
     * with request code 9004.
     */
    public void showLeaderboard(String leaderboardId) {
        if (!isSignIn) {
            startSignInIntent();
        }
        if (TextUtils.isEmpty(leaderboardId)) {
            showLeaderboards();
            return;
        }
        if (mLeaderboardsClient != null) {
            mLeaderboardsClient.getLeaderboardIntent(leaderboardId).addOnSuccessListener(new OnSuccessListener<Intent>() {
                @Override
                public void onSuccess(Intent intent) {
                    Helper.app.startActivityForResult(intent, 9004);
                }
            });
        }
    }

    /**
     * Like showLeaderboard, a missing client after the sign-in attempt means nothing is shown.
     */
    public void showLeaderboards() {
        if (!isSignIn) {
            startSignInIntent();
        }
        if (mLeaderboardsClient == null) {
            return;
        }
        mLeaderboardsClient.getAllLeaderboardsIntent().addOnSuccessListener(GoogleHelper::launchLeaderboardIntent);
    }

    /**
     * Unlike the display methods, this never starts sign-in; scores are dropped while the player
     * is signed out.
     */
    public void updateScore(String leaderboardId, long score) {
        if (mLeaderboardsClient != null) {
            mLeaderboardsClient.submitScore(leaderboardId, score);
        }
    }
}
