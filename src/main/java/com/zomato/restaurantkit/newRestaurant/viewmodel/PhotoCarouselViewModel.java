/*
 * Backs a data-bound carousel of photos and videos. `setItem` unpacks a `RestaurantCarouselData`
 * into the public fields. On the first bind it builds a `PhotoCarouselAdapter` wired back to this
 * object; on later binds it refills that adapter. The contract getters derive text, colors and
 * visibility from those fields, taking header text and colors from the optional banner and falling
 * back to resource defaults when it is null. Arrow state flows through `onNext`/`onPrevious`,
 * `updateNavigation` and the visibility setters, each reporting through property-change
 * notifications. `trackImpression` sends an event for an item only while it is untracked, so
 * `setItem` must have created the adapter before it runs.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.district.R;
import com.library.zomato.jumbo2.tables.AppEventTable;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.adapters.PhotoCarouselAdapter;
import com.zomato.ui.android.restaurantCarousel.BrandDataHolder;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselCallback;
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselContract;
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselData;
import com.zomato.ui.android.utils.CommonLib;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.List;

public class PhotoCarouselViewModel extends ItemViewModel implements RestaurantCarouselContract, PhotoCarouselAdapter.Listener {
    public BrandDataHolder brandData;
    /**
     * Zero-based position. `getActionText` shows it plus one, and `getDisplayImageUrl` uses the
     * fallback URL only while it is 0.
     */
    public int currentIndex = 0;
    public String fallbackUrl = "";
    public FakeReviewsHeaderBanner headerBanner;
    public String imageUrl = "";
    public boolean isGrouped = true;
    public boolean isInteractive = true;
    public boolean isNavigated = false;
    /**
     * Overwritten by the constructor with the screen width divided by 1.5, so a 1080 px screen
     * gives 720.
     */
    public int itemWidth;
    public int photoCount;
    /**
     * `onNext`/`onPrevious` set this to 1 or -1, but `setItem` overwrites it with the data's
     * `currentPosition` and passes it to `updateNavigation` as a position.
     */
    public int scrollDirection = 0;
    public boolean showOverlay = false;
    public boolean singleItem = false;
    public int startIndex = 0;
    public String subtitleText;
    public String titleText;
    /**
     * Holds the next-arrow visibility and is written only by `setNextVisible`.
     */
    public boolean hasPreviousItem = false;
    public boolean prevVisible = false;
    public String bottomText = "";
    /**
     * Stays 0 until a non-null item is bound, when `setItem` raises it to 1.
     */
    public Float alpha = Float.valueOf(0.0f);
    public PhotoCarouselAdapter adapter;

    @Override
    public final String getActionText() {
        // In single-item mode this shows a one-based position over the count, so currentIndex 2
        // with photoCount 5 formats 3 and 5; a lone photo gives empty text. Otherwise it shows the
        // gallery label.
        String str;
        if (this.singleItem) {
            int currentIndex = this.currentIndex + 1;
            if (this.photoCount > 1) {
                str = ResourceUtils.getFormattedString(R.string.order_multiple_photo, Integer.valueOf(currentIndex), Integer.valueOf(this.photoCount));
            } else {
                str = "";
            }
            return str;
        }
        return ResourceUtils.getString(R.string.view_gallery);
    }

    @Override
    public final int getBackgroundColor() {
        FakeReviewsHeaderBanner fakeReviewsHeaderBanner = this.headerBanner;
        if (fakeReviewsHeaderBanner != null) {
            return CommonLib.parseColor(fakeReviewsHeaderBanner.getBackgroundColor());
        }
        return ResourceUtils.getColor(R.color.sushi_color_red);
    }

    @Override
    public final int getCardWidth() {
        return ResourceUtils.getScreenWidthFraction(0.7f);
    }

    @Override
    public final int getCombinedVisibility() {
        // The block shows when either the title or the subtitle is non-empty.
        return (getTitleVisibility() == View.VISIBLE || getSubtitleVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE;
    }

    @Override
    public final String getDisplayImageUrl() {
        // Picks imageUrl when present, then fallbackUrl but only at the first position, and
        // otherwise the bundled vector placeholder.
        if (TextUtils.isEmpty(this.imageUrl)) {
            if (this.currentIndex == 0 && !TextUtils.isEmpty(this.fallbackUrl)) {
                return this.fallbackUrl;
            }
            return "vector://2131231244";
        }
        return this.imageUrl;
    }

    @Override
    public final String getHeaderImageUrl() {
        FakeReviewsHeaderBanner fakeReviewsHeaderBanner = this.headerBanner;
        // A missing banner or a missing field yields "" so bound text views never receive null;
        // the same pattern repeats for the header subtitle and title.
        if (fakeReviewsHeaderBanner == null || fakeReviewsHeaderBanner.getImage() == null) {
            return "";
        }
        return this.headerBanner.getImage();
    }

    @Override
    public final String getHeaderSubtitle() {
        FakeReviewsHeaderBanner fakeReviewsHeaderBanner = this.headerBanner;
        if (fakeReviewsHeaderBanner == null || fakeReviewsHeaderBanner.getSubtitle() == null) {
            return "";
        }
        return this.headerBanner.getSubtitle();
    }

    @Override
    public final String getHeaderTitle() {
        FakeReviewsHeaderBanner fakeReviewsHeaderBanner = this.headerBanner;
        if (fakeReviewsHeaderBanner == null || fakeReviewsHeaderBanner.getTitle() == null) {
            return "";
        }
        return this.headerBanner.getTitle();
    }

    @Override
    public final int getStartIndex() {
        return this.startIndex;
    }

    @Override
    public final int getSubtitleColor() {
        FakeReviewsHeaderBanner fakeReviewsHeaderBanner = this.headerBanner;
        // With a banner present the color always comes from its string, even for a default look;
        // white is used only when there is no banner.
        if (fakeReviewsHeaderBanner != null) {
            return CommonLib.parseColor(fakeReviewsHeaderBanner.getSubtitleColor());
        }
        return ResourceUtils.getColor(R.color.sushi_color_white);
    }

    @Override
    public final String getSubtitleText() {
        return this.subtitleText;
    }

    @Override
    public final int getSubtitleVisibility() {
        if (TextUtils.isEmpty(getSubtitleText())) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    @Override
    public final int getTitleColor() {
        FakeReviewsHeaderBanner fakeReviewsHeaderBanner = this.headerBanner;
        if (fakeReviewsHeaderBanner != null) {
            return CommonLib.parseColor(fakeReviewsHeaderBanner.getTitleColor());
        }
        return ResourceUtils.getColor(R.color.sushi_color_white);
    }

    @Override
    public final String getTitleText() {
        return this.titleText;
    }

    @Override
    public final int getTitleVisibility() {
        if (TextUtils.isEmpty(getTitleText())) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    @Override
    public final int getTopSpacing() {
        int h;
        BrandDataHolder brandDataHolder = this.brandData;
        if (brandDataHolder != null) {
            if (!TextUtils.isEmpty(null)) {
                h = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0);
            } else {
                h = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini);
            }
        } else {
            h = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini);
        }
        return h;
    }

    @Override
    public final int getWhiteColorRes() {
        return ResourceUtils.getColor(R.color.sushi_white);
    }

    @Override
    public final boolean isNavigated() {
        return this.isNavigated;
    }

    @Override
    public final void onNext() {
        // Marks the carousel as navigated and sets the direction, sending a separate notification
        // for each property so views bound to either one update.
        this.isNavigated = true;
        notifyPropertyChanged(297);
        this.scrollDirection = 1;
        notifyPropertyChanged(188);
    }

    @Override
    public final void onPrevious() {
        this.isNavigated = true;
        notifyPropertyChanged(297);
        this.scrollDirection = -1;
        notifyPropertyChanged(188);
    }

    public PhotoCarouselViewModel(RestaurantCarouselCallback callback) {
        this.itemWidth = 0;
        this.itemWidth = (int) (ViewUtils.getScreenWidth() / 1.5F);
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final void setItem(Object data) {
        // A null item is ignored entirely, leaving the previous binding's state in place.
        RestaurantCarouselData carouselData = (RestaurantCarouselData) data;
        if (carouselData != null) {
            this.alpha = Float.valueOf(1.0f);
            // Bottom text is cleared on every bind rather than carried over.
            this.bottomText = null;
            this.brandData = carouselData.brandData;
            this.fallbackUrl = carouselData.fallbackUrl;
            boolean grouped = carouselData.isGrouped;
            int count = carouselData.photoCount;
            List<CarouselViewEntity> dataList = carouselData.items;
            // The adapter is created once. Later binds keep the same instance and only swap its
            // contents, so the listener wiring below happens a single time.
            if (this.adapter == null) {
                PhotoCarouselAdapter newAdapter = null;
                if (!ListUtils.isNullOrEmpty(dataList)) {
                    int capacity = grouped ? 1 : dataList.size();
                    ArrayList<CarouselViewEntity> list = new ArrayList<>(capacity);
                    // Grouped data keeps every item and tells the adapter the full photoCount;
                    // ungrouped data keeps only the first item with a count of 1. For example, 4
                    // grouped items with photoCount 10 give a list of 4 and a count of 10.
                    if (!grouped) {
                        list.add(dataList.get(0));
                    } else {
                        list.addAll(dataList);
                    }
                    int visibleCount = grouped ? count : 1;
                    int resId = carouselData.resId;
                    String source = carouselData.source;
                    boolean autoPlay = carouselData.autoPlay;
                    boolean showControls = carouselData.showControls;
                    boolean loop = carouselData.loop;
                    newAdapter = new PhotoCarouselAdapter(list, visibleCount, resId, source, autoPlay, showControls, loop, false);
                    newAdapter.extras = carouselData.extras;
                }
                // Stays null when the item list is null or empty; then no listeners are wired and
                // no impression is tracked.
                this.adapter = newAdapter;
                if (newAdapter != null) {
                    newAdapter.listener = this;
                    newAdapter.viewModel = this;
                    newAdapter.callback = this;
                    // Runs only after the adapter field is set, because `trackImpression` reads
                    // this.adapter; position 0 is the first visible item.
                    trackImpression(0);
                }
                notifyPropertyChanged(48);
            } else {
                PhotoCarouselAdapter currentAdapter = this.adapter;
                // On rebind the count and resId are refreshed and the items are replaced wholesale
                // with the full list, whatever the grouped flag says, before the adapter redraws.
                currentAdapter.totalCount = count;
                currentAdapter.resId = carouselData.resId;
                ArrayList<CarouselViewEntity> arrayList = currentAdapter.items;
                arrayList.clear();
                if (!ListUtils.isNullOrEmpty(dataList)) {
                    arrayList.addAll(dataList);
                }
                currentAdapter.notifyDataSetChanged();
            }
            if (dataList != null && dataList.size() > 0) {
                CarouselViewEntity carouselViewEntity = dataList.get(0);
                // Only a first item of type "media" makes the carousel interactive; any other type
                // hides both arrows through `setInteractive`.
                boolean isMedia = carouselViewEntity != null && carouselViewEntity.getType() != null && carouselViewEntity.getType().equals("media");
                setInteractive(isMedia);
            }
            notifyPropertyChanged(268);
            this.photoCount = count;
            this.isGrouped = grouped;
            this.scrollDirection = carouselData.currentPosition;
            this.startIndex = carouselData.startIndex;
            this.singleItem = carouselData.singleItem;
            this.showOverlay = carouselData.showOverlay;
            this.headerBanner = carouselData.headerBanner;
            // Runs after the adapter is settled and scrollDirection is assigned, so the arrows
            // match the incoming position; it must follow `setInteractive`, which only ever hides
            // arrows.
            updateNavigation(this.scrollDirection);
            this.imageUrl = carouselData.imageUrl;
            TextData textData = carouselData.title;
            this.titleText = textData != null ? textData.getText() : null;
            textData = carouselData.subtitle;
            this.subtitleText = textData != null ? textData.getText() : null;
            // Refreshes every binding once all fields hold the new item's values.
            notifyChange();
        }
    }

    @Override
    public final CarouselItemHolder getItemHolder() {
        return new CarouselItemHolder(this);
    }

    @Override
    public final int getItemWidth() {
        return this.itemWidth;
    }

    @Override
    public final String getBottomText() {
        return this.bottomText;
    }

    @Override
    public final PhotoCarouselAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final float getAlpha() {
        return this.alpha.floatValue();
    }

    @Override
    public final String getBrandText() {
        BrandDataHolder brandDataHolder = this.brandData;
        if (brandDataHolder != null) {
            return null;
        }
        return "";
    }

    @Override
    public final void openPhotoGallery(int currentPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("Position", currentPosition);
        bundle.putSerializable("PhotosList", this.adapter.items);
        throw null;
    }

    @Override
    public final boolean isMultiItem() {
        return !this.singleItem;
    }

    @Override
    public final Integer getOverlayVisibility() {
        return this.showOverlay ? View.VISIBLE : View.GONE;
    }

    @Override
    public final boolean isGrouped() {
        return this.isGrouped;
    }

    @Override
    public final boolean isInteractive() {
        return this.isInteractive;
    }

    /**
     * The adapter must exist and i must be a valid index into its items, otherwise the lookup
     * throws.
     */
    public final void trackImpression(int i) {
        CarouselViewEntity carouselViewEntity = this.adapter.items.get(i);
        // The entity is marked tracked before any event is built. A repeat call for the same
        // position therefore sends nothing, and types other than the two below, or entities
        // lacking a photo or video, end up tracked with no event sent.
        if (carouselViewEntity != null && !carouselViewEntity.isTracked()) {
            carouselViewEntity.setTracked(true);
            String mediaUrl = "";
            // Photo entries report mediaType "image" and video entries "video"; a missing URL is
            // sent as an empty string, and position is the index as text.
            if (carouselViewEntity.getType() != null && carouselViewEntity.getType().equals("clickable_photo")) {
                ZPhotoDetails photo = carouselViewEntity.getPhoto();
                if (photo != null) {
                    String url = photo.getUrl();
                    if (url != null) {
                        mediaUrl = url;
                    }
                    int resId = this.adapter.resId;
                    AppEventTable.Builder builder = AppEventTable.builder();
                    builder.eventName = "ResOBPImpression";
                    builder.resId = String.valueOf(resId);
                    builder.mediaType = "image";
                    builder.position = String.valueOf(i);
                    builder.url = mediaUrl;
                    builder.send();
                }
            } else if (carouselViewEntity.getType() != null && carouselViewEntity.getType().equals("media")) {
                NetworkVideoData video = carouselViewEntity.getVideo();
                if (video != null) {
                    String url2 = video.getUrl();
                    if (url2 != null) {
                        mediaUrl = url2;
                    }
                    int resId = this.adapter.resId;
                    AppEventTable.Builder builder = AppEventTable.builder();
                    builder.eventName = "ResOBPImpression";
                    builder.resId = String.valueOf(resId);
                    builder.mediaType = "video";
                    builder.position = String.valueOf(i);
                    builder.url = mediaUrl;
                    builder.send();
                }
            }
        }
    }

    /**
     * Without an adapter nothing changes. With totalCount 5, position 0 hides previous and shows
     * next, and position 4 shows previous and hides next. With totalCount 1 at position 0, both
     * are hidden.
     */
    public final void updateNavigation(int i) {
        PhotoCarouselAdapter adapter = this.adapter;
        if (adapter != null) {
            if (i == 0 || adapter.totalCount == 1) {
                setPrevVisible(false);
            } else {
                setPrevVisible(true);
            }
            if (i == this.adapter.totalCount - 1) {
                setNextVisible(false);
            } else {
                setNextVisible(true);
            }
        }
    }

    public final void setInteractive(boolean z) {
        this.isInteractive = z;
        notifyPropertyChanged(294);
        // Turning interactivity off hides both arrows, but turning it on restores nothing;
        // `updateNavigation` has to run afterwards to bring them back.
        if (!this.isInteractive) {
            setPrevVisible(false);
            setNextVisible(false);
        }
    }

    @Override
    public final int getScrollDirection() {
        return this.scrollDirection;
    }

    public final void setPrevVisible(boolean visible) {
        // Notifies only on an actual change, so repeated calls with the same value trigger no
        // rebinding.
        if (this.prevVisible != visible) {
            this.prevVisible = visible;
            notifyPropertyChanged(207);
        }
    }

    public final void setNextVisible(boolean visible) {
        // Same change-only rule as `setPrevVisible`, storing the next-arrow state in
        // hasPreviousItem.
        if (this.hasPreviousItem != visible) {
            this.hasPreviousItem = visible;
            notifyPropertyChanged(208);
        }
    }
}
