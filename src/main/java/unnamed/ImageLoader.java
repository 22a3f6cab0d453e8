/*
 * Picks avatar background colors and starts image loads that differ in transform, placeholder,
 * timeout and which context owns the request. Most methods build a RequestOptions, then chain
 * Glide.with(context).load(source).apply(options).into(view). Requests made with the application
 * context are not tied to a screen, while those made with the view's or caller's context follow
 * that context's lifecycle. loadAvatar combines avatarColor with an initials drawable as the
 * fallback for users without a usable avatar.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.review.User;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.bumptech.glide.request.RequestOptions;

/**
 * Static helpers that load images into views, mostly through Glide and once through a shared
 * Drawee controller builder.
 */
public class ImageLoader {
    /**
     * loadDraweeImage uses this one builder for every call. Each call sets both the old controller
     * and the image request before building, which replaces the values left by the previous call.
     */
    public static PipelineDraweeControllerBuilder imagePipeline = Fresco.newDraweeControllerBuilder();

    /**
     * Maps the first character of the accent-stripped string to one of five colors. Digits '0' to
     * '9' (48 to 57) use (c - 48) % 5, so '7' gives 2, "#B2E57A". Other characters use (c - 97) %
     * 5, so 'c' gives 2 and 'f' gives 0. A non-digit below 'a' gives zero or less: 'A' gives -32 %
     * 5 = -2, which the clamp raises to 0, the first color.
     */
    public static String avatarColor(String avatarString){
        ArrayList avatarList = new ArrayList<>(Arrays.asList("#FA6678", "#6BC1F5", "#B2E57A", "#F9CA7B", "#CBCBCB"));
        // Empty input, or input that is empty once accents are removed, falls back to the first
        // color instead of reading charAt(0).
        if(avatarString.isEmpty() || CurrencyFormatter.removeAccents(avatarString).isEmpty()){
            return (String) avatarList.get(0);
        }
        int random = Math.abs(CurrencyFormatter.removeAccents(avatarString).charAt(0));
        if(random<48 || random > 57 ){
            random = (random - 97) % avatarList.size();
        }else{
            random = (random - 48) % avatarList.size();
        }
        // Java's % keeps the dividend's sign, so this clamp is what keeps the index from going
        // negative.
        random = Math.max(0,random);
        return (String) avatarList.get(random);
    }

    /**
     * Builds a one-off request for the URL, asks the pipeline to resize the decoded image to width
     * by height, and attaches a controller from the shared builder to the view.
     */
    public static void loadDraweeImage(String url, int width, int height, SimpleDraweeView imageView) {
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        requestBuilder.setResizeOptions(new ResizeOptions(width, height));
        ImageRequest imageRequest = requestBuilder.build();

        AbstractDraweeControllerBuilder builder = imagePipeline;
        // Passing the view's current controller lets the builder reuse it instead of creating a
        // fresh one.
        builder.setOldController(imageView.getController());
        builder.setImageRequest(imageRequest);
        PipelineDraweeController controller = (PipelineDraweeController) ((PipelineDraweeControllerBuilder) builder).build();

        imageView.setController(controller);
    }

    /**
     * Uses the application context, so the request is not paused or cleared with an activity's
     * lifecycle.
     */
    public static void loadImage(String src, ImageView imageView) {

        Glide.with(ResourceUtils2.getAppContext())
                .load(src)
                .into(imageView);
    }

    public static void loadImageWithoutLoading(String src, ImageView imageView) {
        // A null placeholder makes loadImageWithLoading skip both showing and hiding a view.
        loadImageWithLoading(src, imageView, null);
    }

    /**
     * Shows placeholder, if given, while loading. It first loads src untransformed as a thumbnail,
     * then with a center crop and 5dp rounded corners, and hides placeholder once the load
     * succeeds or fails.
     */
    public static void loadImageWithLoading(String src, ImageView imageView, final View placeholder) {
        if (placeholder != null) {
            placeholder.setVisibility(View.VISIBLE);
        }

        // lock() freezes these options, so the full request below must clone them before adding
        // transforms; changing locked options directly throws.
        final RequestOptions thumbnailRequestOption = new RequestOptions().placeholder(R.drawable.ic_loship_placeholder).lock();
        RequestManager thumbnailManager = Glide.with(imageView.getContext());
        RequestBuilder<Drawable> thumbnailRequest = thumbnailManager.load(src).apply(thumbnailRequestOption);


        RequestOptions correctRequestOption = thumbnailRequestOption.clone()
                .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtils.dpToPixels(imageView.getContext(), 5)));

        Glide.with(imageView.getContext())
                .load(src)
                .thumbnail(thumbnailRequest)
                .apply(correctRequestOption)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (placeholder != null) {
                            placeholder.setVisibility(View.GONE);
                        }
                        // Returning false in both callbacks lets Glide still put the image or
                        // error drawable into the target; the listener only hides the placeholder.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (placeholder != null) {
                            placeholder.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .into(imageView);

    }
    /**
     * An empty or symbol-only full name makes the initials come from the cleaned username, and the
     * avatar URL is then ignored. Otherwise the URL is loaded unless it is empty or the default
     * avatar, with the initials drawable as both placeholder and error image.
     */
    public static void loadAvatar(User user, ImageView imAvatar) {
        String fullName;
        if(user.getFullName().isEmpty() || CurrencyFormatter.removeNonAlphanumeric(user.getFullName()).isEmpty()) {
            fullName = CurrencyFormatter.removeNonAlphanumeric(user.getUsername());
            // White initials on a color from avatarColor, so the same cleaned name always gets the
            // same background.
            InitialsDrawable initialsDrawable = new InitialsDrawable(fullName,R.color.white, avatarColor(fullName), 50 ,false);
            Glide.with(ResourceUtils2.getAppContext())
            .load(initialsDrawable)
            .apply(RequestOptions.centerCropTransform())
            .into(imAvatar);
        }else{
            fullName = CurrencyFormatter.removeNonAlphanumeric(user.getFullName());
            String avatar = user.getAvatar();
            InitialsDrawable initialsDrawable = new InitialsDrawable(fullName,R.color.white, avatarColor(fullName), 50 ,false);
            // A URL containing "user-avatar-default" is treated like no avatar, so initials are
            // shown instead of the generic image.
            if(avatar.isEmpty() || avatar.contains("user-avatar-default")){
                Glide.with(ResourceUtils2.getAppContext())
                        .load(initialsDrawable)
                        .apply(RequestOptions.centerCropTransform())
                        .into(imAvatar);
            }else{
                RequestBuilder<Drawable> builder = Glide.with(ResourceUtils2.getAppContext())
                        .load(avatar)
                        .placeholder(initialsDrawable)
                        .error(initialsDrawable);
               builder.apply(RequestOptions.centerCropTransform())
                        .into(imAvatar);
            }
        }


    }
    public static void loadImageUrl(String url, ImageView view) {
        Glide
                .with(ResourceUtils2.getAppContext())
                .load(url)
                .into(view);
    }

    /**
     * Loads a resource id through Glide with the application context, with no transform or
     * placeholder.
     */
    public static void loadResourceImage(int id, ImageView view) {
        Glide
                .with(ResourceUtils2.getAppContext())
                .load(id)
                .into(view);
    }

    /**
     * Same request as loadResourceImage.
     */
    public static void loadDrawableResource(int id, ImageView view) {
        Glide
                .with(ResourceUtils2.getAppContext())
                .load(id)
                .into(view);
    }

    /**
     * Crops the image into a circle; placeholder is a drawable resource id shown until the load
     * ends.
     */
    public static void loadImageWithPlaceholder(String url, ImageView view, int placeholder) {
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(placeholder);
        Glide
                .with(view.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * The 5dp radius is converted to pixels for the view's screen density. Center crop runs first,
     * so the corners are cut from the cropped image.
     */
    public static void loadRoundedResource(int id, ImageView view) {
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtils.dpToPixels(view.getContext(), 5)));
        Glide
                .with(view.getContext())
                .load(id)
                .apply(options)
                .into(view);
    }

    /**
     * Same center crop and 5dp corners as loadRoundedResource, applied to an in-memory bitmap.
     */
    public static void loadRoundedBitmap(final Bitmap bitmap, ImageView view) {
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtils.dpToPixels(view.getContext(), 5)));
        Glide
                .with(view.getContext())
                .load(bitmap)
                .apply(options)
                .into(view);
    }

    public static void loadRoundedImage(String url, ImageView view) {
        // Placeholder id 0 means no placeholder, because loadRoundedImageWithPlaceholder only sets
        // one for non-zero ids.
        loadRoundedImageWithPlaceholder(url, view, 0);
    }

    public static void loadRoundedImageWithPlaceholder(String url, ImageView view, int placeholderId) {
        RequestOptions options = new RequestOptions();

        // Resource id 0 is not a valid Android resource, so it serves as the no-placeholder value.
        if (placeholderId != 0) {
            options = options.placeholder(placeholderId);
        }

        options = options
                .transform(
                        new CenterCrop(),
                        new RoundedCorners((int) ScreenUtils.dpToPixels(view.getContext(), 5))
                );

        // Gives the fetch 30,000 ms (30 seconds) before it fails.
        Glide.with(view.getContext())
                .load(url)
                .timeout(30_000)
                .apply(options)
                .into(view);
    }

    /**
     * Like loadRoundedImageWithPlaceholder without the timeout, and with the corner radius taken
     * in dp from rabian: 8 becomes 16 pixels on a density-2 screen.
     */
    public static void loadImageWithRadius(String url, ImageView view, int placeholderId, int rabian) {
        RequestOptions options = new RequestOptions();

        if (placeholderId != 0) {
            options = options.placeholder(placeholderId);
        }

        options = options
                .transform(
                        new CenterCrop(),
                        new RoundedCorners((int) ScreenUtils.dpToPixels(view.getContext(), rabian))
                );

        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void loadImageWithContext(Context context, String url, ImageView imageView) {
        RequestOptions optionAll = new RequestOptions();
        // Turns off Glide's transition animation; fresh unlocked options are changed in place, so
        // the result need not be reassigned.
        optionAll.dontAnimate();

        // Requests through the caller's context, so the load follows that context's lifecycle.
        Glide.with(context)
                .load(url)
                .apply(optionAll)
                .into(imageView);
    }

    /**
     * Uses the error resource as both placeholder and error image, fits the image to the center,
     * allows 30 seconds, and prints the failure's stack trace before Glide shows the error image.
     */
    public static void loadImageWithErrorLog(String url, ImageView imageView, int error) {
        RequestOptions options = RequestOptions
                .fitCenterTransform()
                .placeholder(error)
                .error(error);

        Glide.with(ResourceUtils2.getAppContext())
                .load(url)
                .timeout(30_000)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        e.printStackTrace();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(options)
                .into(imageView);
    }

    public static void loadImageWithListener(Context context, String url, ImageView imageView, RequestListener<Drawable> requestListener) {
        // The dish-placeholder options are locked against later changes. The caller's listener
        // decides, through its return values, whether Glide still sets the target.
        final RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.dish_placeholder).lock();
        final RequestManager requestManager = Glide.with(context);
        RequestBuilder<Drawable> request = requestManager.load(url).apply(requestOptions).listener(requestListener);
        request.into(imageView);
    }

    /**
     * Shows a spinning progress drawable both while loading and on failure, so a failed load
     * leaves the spinner visible instead of an error image.
     */
    public static void loadImageWithProgressDrawable(String url, ImageView imActionShare) {

        final CircularProgressDrawable progressDrawable = new CircularProgressDrawable(ResourceUtils2.getAppContext());
        // Stroke width and center radius are in pixels, not dp; start() must be called for the
        // spinner to animate.
        progressDrawable.setStrokeWidth(5);
        progressDrawable.setCenterRadius(30);
        progressDrawable.start();
        RequestOptions options = RequestOptions
                .fitCenterTransform()
                .placeholder(progressDrawable)
                .error(progressDrawable);

        Glide.with(ResourceUtils2.getAppContext())
                .load(url)
                .apply(options)
                .into(imActionShare);
    }


    /**
     * Alias for loadImage.
     */
    public static void load(String src, ImageView imageView) {
        loadImage(src, imageView);
    }
}
