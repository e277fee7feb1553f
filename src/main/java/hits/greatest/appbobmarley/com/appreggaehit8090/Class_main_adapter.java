/*
 * RecyclerView adapter for a mixed list in which ad views and song entries share one Object list.
 * The view type comes only from the position: every position that is a multiple of
 * Class_play_music.ITEMS_PER_AD is an ad cell and the rest are song rows, so the list must hold a
 * NativeExpressAdView at exactly those positions and a Class_items elsewhere, or the casts fail.
 * Tapping a song row stops the player it was given, finishes the current screen when a player
 * exists, starts Class_play_music with the song's name, location and id, and then asks Class_ads
 * for an interstitial.
 */
package hits.greatest.appbobmarley.com.appreggaehit8090;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import java.util.List;

public class Class_main_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The items to display in the RecyclerView.
    private final List<Object> mRecyclerViewItems;

    // The activity context used to start the player and finish the current screen.
    private final Context mContext;

    /**
     * May be null; the click handler copes with that.
     */
    private MediaPlayer mediaplayer;
    // The layout type for a RecyclerView item containing a NativeExpressAdView.
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;

    // The layout type for a RecyclerView item containing a menu item.
    private static final int MENU_ITEM_VIEW_TYPE = 0;


    // Return the view type of the RecyclerView item at position.
    @Override
    public int getItemViewType(int position) {

        // Position 0 and every ITEMS_PER_AD-th position after it are ads; for example, with a
        // value of 4, positions 0, 4 and 8 are ads and positions 1 to 3 are songs.
        switch (position % Class_play_music.ITEMS_PER_AD) {
            case 0:
                return NATIVE_EXPRESS_AD_VIEW_TYPE;
            default:
                return MENU_ITEM_VIEW_TYPE;
        }
    }

    // Return the size of mRecyclerViewItems.
    @Override
    public int getItemCount() {
        // Counts ads and songs together, since both sit in the same list.
        return mRecyclerViewItems.size();
    }

    // mRecyclerViewItems, mContext and the media player are passed in through this constructor.
    public Class_main_adapter(Context context, List<Object> recyclerViewItems, MediaPlayer mp) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
        this.mediaplayer = mp;

    }

    // Custom ViewHolder for menu items containing the texts, the click area and the thumbnail.
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private TextView menuItemName;
        private TextView destex;
        private LinearLayout btn_clk;
        private ImageView thmb;

        MenuItemViewHolder(View view) {
            super(view);
            menuItemName = view.findViewById(R.id.txt_button_name);
            destex = view.findViewById(R.id.txt_des);
            btn_clk = view.findViewById(R.id.btn_clk);
            thmb = view.findViewById(R.id.img_thumb);
        }
    }

    // Create and inflate layout according to view type and return a ViewHolder.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            // View type menu item.
            case MENU_ITEM_VIEW_TYPE:
                View menuItemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.layout_main_adapter, viewGroup, false);
                holder = new MenuItemViewHolder(menuItemLayoutView);
                break;

            // View type for NativeExpressAdView.
            case NATIVE_EXPRESS_AD_VIEW_TYPE:
            // Any unknown view type also gets the ad layout.
            default:
                View nativeExpressLayoutView = LayoutInflater.from(
                        viewGroup.getContext()).inflate(R.layout.layout_ads_adapter, viewGroup,
                        false);
                holder = new NativeExpressAdViewHolder(nativeExpressLayoutView);
                break;
        }
        return holder;
    }

    /**
     * Upper-cases each letter at the start or after whitespace and leaves all other letters as
     * they are. A letter after a digit or punctuation keeps its case, so "it's a day" becomes
     * "It's A Day"; a null str throws.
     */
    public static String UppercaseFirstLetters(String str)
    {
        boolean prevWasWhiteSp = true;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            if (Character.isLetter(chars[i]))
            {
                if (prevWasWhiteSp)
                {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
                prevWasWhiteSp = false;
            }
            else
                prevWasWhiteSp = Character.isWhitespace(chars[i]);
        }
        return new String(chars);


    }
    /**
     * Copied once per adapter from Class_ads.ADS_DEBUG_MODE; when it is 0 or less, ad cells stay
     * empty.
     */
    int adsTest = Class_ads.ADS_DEBUG_MODE ;
    // Replace the contents of a view (invoked by the layout manager).
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                // fall through
            default:
                // The cast assumes this position holds a Class_items; unknown view types arrive
                // here too through the fall-through.
                final MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;

                final Class_items menuItem = (Class_items) mRecyclerViewItems.get(position);
                // The name is title-cased for both texts, while the player receives the unchanged
                // name.
                menuItemHolder.menuItemName.setText(UppercaseFirstLetters(menuItem.getName()));
                menuItemHolder.destex.setText("Play " + UppercaseFirstLetters(menuItem.getName()));

                menuItemHolder.btn_clk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A null player, or one whose stop throws in its current state, is
                            // ignored here.
                            mediaplayer.stop();
                        } catch (Exception ignored) {
                        }
                        // The hosting screen is finished only when a player was supplied, and
                        // mContext must then be an Activity for this cast.
                        if (mediaplayer != null) {
                            ((Activity) mContext).finish();
                        }

                        Intent pe = new Intent(mContext, Class_play_music.class);

                        pe.putExtra("data_name", menuItem.getName());
                        pe.putExtra("data_location", menuItem.getDataLocation());
                        pe.putExtra("data_id", menuItem.getId());
                        mContext.startActivity(pe);
                        // Requested after the player screen starts, using the same context;
                        // Class_ads keeps its counter, so taps alternate between the two ad
                        // sources.
                        Class_ads.interAds(mContext);

                    }
                });
                break;

            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                // Show Native Express ads.
                NativeExpressAdViewHolder nativeExpressHolder = (NativeExpressAdViewHolder) holder;


                // The same ad object is bound again whenever this position is recycled, so it is
                // moved rather than recreated.
                NativeExpressAdView adView = (NativeExpressAdView) mRecyclerViewItems.get(position);
                ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;
                // A recycled card may still hold the ad view of another position, so it is emptied
                // first.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }

                // A view can have only one parent, and adding one still attached to an earlier
                // card would throw, so it is detached first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
if(adsTest>0){
                adCardView.addView(adView);
}
                break;
        }
    }

    /**
     * Holds only the inflated ad card, whose root view is the container the ad is added to.
     */
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

}
