package app.adx.callbacks;

/**
 * The two actions of the "about advertiser" link: copy it or open it.
 */
public interface AdvertiserLinkListener {
    void onCopyLink();

    void onOpenLink();
}
