/*
 * Shows each carousel entity as one full-height, center-cropped image, using the photo's url or,
 * failing that, the video thumbnail's. The item width comes from viewModel when it is set, so it
 * needs assigning before the list creates its first views. A tap reports the holder's adapter
 * position as read at click time. The item count follows the copied list, not totalCount.
 */
package com.zomato.restaurantkit.newRestaurant.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselContract;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The photos of a restaurant carousel row, one image each (a video shows its thumbnail); a tap
 * opens the gallery at that photo.
 */
public class PhotoCarouselAdapter extends RecyclerView.Adapter<PhotoCarouselAdapter.PhotoViewHolder> {

    public interface Listener {
        void openPhotoGallery(int currentPosition);
    }

    /**
     * A shallow copy: later adds or removes on the caller's list don't show here, but the entity
     * objects are shared.
     */
    public final ArrayList<CarouselViewEntity> items;
    public int totalCount;
    public int resId;
    public final String source;
    public final boolean autoPlay;
    public final boolean showControls;
    public final boolean loop;
    public final boolean isFullScreen;
    public HashMap<String, String> extras;
    public Listener listener;
    public RestaurantCarouselContract viewModel;
    public RestaurantCarouselContract callback;

    public PhotoCarouselAdapter(List<CarouselViewEntity> items, int totalCount, int resId, String source, boolean autoPlay, boolean showControls, boolean loop, boolean isFullScreen) {
        this.items = new ArrayList<>(items);
        this.totalCount = totalCount;
        this.resId = resId;
        this.source = source;
        this.autoPlay = autoPlay;
        this.showControls = showControls;
        this.loop = loop;
        this.isFullScreen = isFullScreen;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Holders already created keep their width, e.g. ones made while viewModel was null stay
        // MATCH_PARENT when they are reused.
        int width = viewModel != null ? viewModel.getItemWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        CarouselViewEntity entity = items.get(position);
        String url = null;
        // An entity with both a photo and a video shows the photo. A video with no thumbnail, or a
        // null entity, leaves url null.
        if (entity != null && entity.getPhoto() != null) {
            url = entity.getPhoto().getUrl();
        } else if (entity != null && entity.getVideo() != null && entity.getVideo().getThumbnail() != null) {
            url = entity.getVideo().getThumbnail().getUrl();
        }
        ImageData imageData = null;
        // With no url, loadImage gets null instead of an ImageData without a url.
        if (url != null) {
            imageData = new ImageData();
            imageData.setUrl(url);
        }
        ViewUtils.loadImage(holder.imageView, imageData);
        // The listener field is read per tap, so one assigned after binding still gets the tap,
        // and a null listener makes it do nothing.
        holder.imageView.setOnClickListener(v -> {
            if (listener != null) {
                // This can be RecyclerView.NO_POSITION (-1) if the holder was removed before the
                // tap ran.
                listener.openPhotoGallery(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        PhotoViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
