/*
 * initViews loads albums asynchronously from the ContentResolver. bindEateries then picks the
 * last-used album, builds a GalleryAdapter that shares the selection list, and updates the notice
 * text. Image toggles arrive through onItemClick2 and change the list and the thumbnail strip
 * together, capped at maxImages minus totalImages. updateSelection then updates the Next button
 * and broadcasts the change. The fragment registers with SingletonHelper's shared instance in
 * onStart and unregisters in onStop.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.upload.gallery.GalleryActionBarView;
import lozi.loship_merchant.widget.upload.ThumbnailView;

/**
 * Gallery screen for picking images for upload. Chosen paths are kept in selectedImages, shown as
 * thumbnails in the same order, and handed back through DialogManager.sendAddInfoFromGallery.
 */
public class UploadGalleryFragment extends BaseRefreshListFragment implements Dismissable, EventObserver, GalleryActionBarView.EventListener, ItemClickListener, ThumbnailView.ThumbnailClickListener {

    /**
     * initAdapter creates a new one each time albums are bound.
     */
    public GalleryAdapter galleryAdapter;

    public List<NamedCode> eateries;

    public GalleryActionBarView actionBar;

    public LinearLayout thumbnailContainer;

    public TextView noticeText;

    /**
     * The same list object is handed to GalleryAdapter, so the adapter and the fragment work on
     * one selection. initAdapter replaces it with a new empty list.
     */
    public List<String> selectedImages;

    /**
     * Index into the album list of the album to show first. When no album matches the saved id it
     * keeps its current value, which is 0 at first.
     */
    public int selectedIndex = 0;

    /**
     * Photo cap read from the arguments in onCreate, default 4.
     */
    public int maxImages;

    /**
     * Photos already counted toward the cap, default 0. The number of photos that can be picked
     * now is maxImages minus totalImages.
     */
    public int totalImages;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gallery_layout;
    }


    @Override
    public void initViews() {
        // Registered through addSubscription. An error only prints a stack trace and leaves the
        // albums unbound.
        addSubscription(GalleryLoader.load(requireContext().getContentResolver()).subscribe(this::onEateriesLoaded, Throwable::printStackTrace));
    }


    /**
     * Takes a raw List and declares Exception so it fits the consumer passed to subscribe.
     */
    private void onEateriesLoaded(List eateries) throws Exception {
        this.eateries = eateries;

        bindEateries(eateries);
    }


    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // The very large trigger distance keeps pull-to-refresh from starting during an ordinary
        // scroll of the three-column grid.
        swipeRefreshLayout.setDistanceToTriggerSync(999999);
        recyclerView.setSpanCountAndOrientation(3, RecyclerView.VERTICAL);

        actionBar = view.findViewById(R.id.action_bar);
        thumbnailContainer = view.findViewById(R.id.lnl_thumbnail);
        noticeText = view.findViewById(R.id.tv_notice);

        // bindEateries calls actionBar.setItems, so albums must not be bound before this lookup
        // has run.
        actionBar.setEventListener(this);
    }


    public final void updateNoticeText() {

        String text = ResourceUtils2.getString(R.string.fragment_gallery_notice);

        final SpannableStringBuilder sb = new SpannableStringBuilder(text);

        // Example: maxImages 4 with totalImages 0 puts 4 in the plain notice. With totalImages 1
        // the remaining-count text is used instead, showing 3.
        if (totalImages == 0) {

            SpanBuilder
                    .create(sb)
                    .replace("%s", Integer.toString(maxImages))
                    .apply();

            noticeText.setText(sb);

        } else {

            int remainImage = maxImages - totalImages;

            text = ResourceUtils2.getString(R.string.fragment_gallery_notice_remain);


            final SpannableStringBuilder sbAgain = new SpannableStringBuilder(text);

            SpanBuilder
                    .create(sbAgain)
                    .replace("%s", Integer.toString(remainImage))
                    .apply();

            noticeText.setText(sbAgain);
        }
    }


    public final void bindEateries(List<NamedCode> namedCodes) {

        final int recentId = LoshipPreferences.requireInstance().getRecentGalleryId();

        // Linear search for the saved album id. The first match wins, and with no match
        // selectedIndex stays as it was.
        for (int i = 0; i < namedCodes.size(); i++) {
            if (namedCodes.get(i).getCode() == recentId) {
                selectedIndex = i;
                break;
            }
        }

        actionBar.setItems(namedCodes, selectedIndex);

        if (namedCodes != null && namedCodes.size() > 0) {
            // The overlay is shown only when there is an album to load. onDismiss removes it.
            LoadingOverlay.show(requireContext(), (ViewGroup) getView(), false);
        }

        //Default selection is recent eatery; with no album, bucket 0 (no photos): null here
        // cannot be unboxed to initAdapter's int.
        initAdapter(namedCodes.size() > 0 ? namedCodes.get(selectedIndex).getCode() : 0);

        updateNoticeText();
    }


    /** A swipe (hard to start here) reloads the album shown. */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        // Re-applies the current album id to reload it. Skipped if the adapter does not exist yet.
        if (galleryAdapter != null) galleryAdapter.setSelectedId(galleryAdapter.selectedId);
    }


    @Override
    public void onScrollEvent(ChildNode scrollEvent) {
    }


    @Override
    public void onResultEvent(ChildNode event) {
    }


    @Override
    public void onDismiss() {
        // Removes the overlay shown by bindEateries and onItemSelected.
        LoadingOverlay.dismiss((ViewGroup) getView());
    }


    @Override
    public void onNext() {
        // Next hands the current selection back without asking for confirmation.
        confirmSelection();
    }


    @Override
    public void onCancel() {
        // Cancel leaves through DialogManager.sendBack without returning any selection.
        DialogManager.sendBack();
    }


    @Override
    public void onItemSelected(NamedCode item) {
        LoadingOverlay.show(requireContext(), (ViewGroup) getView(), false);
        // Saving the id lets bindEateries preselect this album the next time the gallery opens.
        LoshipPreferences.requireInstance().setRecentGalleryId(item.getCode());

        galleryAdapter.setSelectedId(item.getCode());
    }


    @Override
    public void onItemClick2(Item item) {

        // Ignores the click if the fragment is detached or its view does not exist yet, since the
        // handling below uses the activity and thumbnailContainer.
        if (getActivity() == null || !isViewCreated()) {
            return;
        }


        // Slots left for this pick. For example, maxImages 4 and totalImages 1 give 3, so a fourth
        // new image is refused.
        int remainIamges = maxImages - totalImages;
        switch (item.getLabel()) {
            // Only image toggles are handled. Any other label goes to default and is ignored.
            case "UPLOAD_TOGGLE_IMAGE":

                final ToggleImagePayload toggleImagePayload = (ToggleImagePayload) ((ValueWrapper2) item).getValue();

                // When isSelected is true, this tap removes the image. Otherwise the image is
                // added, if there is room.
                if (toggleImagePayload.isSelected()) {

                    // The list and the thumbnail strip share indices, so the image's position in
                    // the list is also the index of the child view to remove.
                    final int imageIndex = selectedImages.indexOf(toggleImagePayload.getImagePath());
                    thumbnailContainer.removeViewAt(imageIndex);

                    selectedImages.remove(imageIndex);

                } else {

                    // Adds only while the selection is smaller than the slots left. The thumbnail
                    // is appended, which keeps the strip in the same order as the list.
                    if (selectedImages.size() < remainIamges) {

                        selectedImages.add(toggleImagePayload.getImagePath());

                        final ThumbnailView thumbnailView = new ThumbnailView(this.getActivity());
                        thumbnailView.setThumbnail(toggleImagePayload.getImagePath());

                        thumbnailView.setThumbnailViewListener(this);

                        thumbnailContainer.addView(thumbnailView);

                        if (thumbnailContainer.getVisibility() != View.VISIBLE) {
                            thumbnailContainer.setVisibility(View.VISIBLE);
                        }

                    } else {

                        String numberOfUpload;
                        // remainIamges equals maxImages only when totalImages is 0, and then the
                        // max-photo text is used. A positive remainder gets the more-photos text,
                        // and zero or less gets the cannot-upload text. Example: 4 and 1 give 3,
                        // which is formatted into the more-photos text.
                        if (remainIamges == maxImages) {
                            numberOfUpload = ResourceUtils2.getFormattedString(R.string.dialog_numberPhotoConfirm_maxPhotodescription, maxImages);
                        } else if (remainIamges > 0) {
                            numberOfUpload = String.format(ResourceUtils2.getString(R.string.dialog_numberPhotoConfirm_descriptionMore), remainIamges);
                        } else {
                            numberOfUpload = String.format(ResourceUtils2.getString(R.string.dialog_numberPhotoConfirm_cannot_upload_image), remainIamges);
                        }

                        final ConfirmImageDialog confirmImageDialog = ConfirmImageDialog.newInstance();
                        confirmImageDialog.setDescription(numberOfUpload);
                        confirmImageDialog.setAcceptText(ResourceUtils2.getString(R.string.general_action_next));
                        confirmImageDialog.setDeclineText(ResourceUtils2.getString(R.string.dialog_confirmUnFollowUser_actionCancel));
                        // Accepting sends on the images already chosen.
                        confirmImageDialog.setAcceptListener(() -> {

                            confirmSelection();

                        });

                        DialogManager.sendMessage(confirmImageDialog);

                    }
                }

                // Runs after every toggle, including one that was refused.
                updateSelection();

                break;
            default:
                break;
        }
    }


    public final void updateSelection() {

        // No image selected
        if (selectedImages.size() == 0) {
            // The strip is hidden when empty. onItemClick2 shows it again on the next add.
            thumbnailContainer.setVisibility(View.GONE);
        }

        // Tells DialogManager whether at least one photo is picked.
        DialogManager.sendTakenOrPickPhoto(selectedImages.size() > 0);

        // The anonymous Item carries only its label, so observers receive no payload.
        SingletonHelper.getSharedInstance().post(new Item() {
            @Override
            public String getLabel() {
                return "UPLOAD_SELECTED_IMAGE";
            }
        });

        actionBar.setNextEnabled(selectedImages.size() > 0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the argument bundle that newInstance sets. The defaults 4 and 0 apply only when a
        // key is missing.
        maxImages = getArguments().getInt("MAX_IMAGE", 4);
        totalImages = getArguments().getInt("TOTAL_IMAGE", 0);
    }


    @Override
    public void onStart() {
        super.onStart();

        // Paired with unregister in onStop, so shared events reach this fragment only while it is
        // started.
        SingletonHelper.getSharedInstance().register(this, this);
    }


    public static UploadGalleryFragment newInstance(int maxImages, int totalImages) {

        final UploadGalleryFragment fragment = new UploadGalleryFragment();

        final Bundle args = new Bundle();

        // These keys must match the ones read in onCreate.
        args.putInt("MAX_IMAGE", maxImages);
        args.putInt("TOTAL_IMAGE", totalImages);

        fragment.setArguments(args);

        return fragment;
    }


    public final void initAdapter(int eateryId) {

        // A new empty list on each call drops any earlier picks. The cast for GalleryAdapter holds
        // because the list is created here as an ArrayList.
        selectedImages = new ArrayList<String>();
        galleryAdapter = new GalleryAdapter((ArrayList<String>) selectedImages, getActivity().getContentResolver(), eateryId, this);

        setAdapter(galleryAdapter);
        // onRefresh and onItemSelected use the same call to reload or switch the album.
        galleryAdapter.setSelectedId(eateryId);
    }


    public final void confirmSelection() {
        // Passes the live selection list, not a copy.
        DialogManager.sendAddInfoFromGallery(selectedImages);
    }


    public void handleBackPress(boolean confirmation) {

        if (selectedImages.size() == 0) {

            // With nothing picked, a confirmed back returns an empty list. An unconfirmed back
            // pops this entry, or finishes the activity when there are one or no back-stack
            // entries.
            if (confirmation) {
                DialogManager.sendAddInfoFromGallery(new ArrayList<String>());
            } else {

                if (this.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    this.getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    this.getActivity().finish();
                }
            }

        } else {

            final ConfirmImageDialog confirmImageDialog = ConfirmImageDialog.newInstance();
            confirmImageDialog.setDescription(ResourceUtils2.getString(R.string.dialog_confirmCancelAddPhoto_description));
            confirmImageDialog.setAcceptText(ResourceUtils2.getString(R.string.dialog_confirmCancelAddPhoto_continue));
            confirmImageDialog.setDeclineText(ResourceUtils2.getString(R.string.general_action_back));
            // Only the decline action has a listener: it returns an empty list and drops the
            // picks. Accepting runs no listener.
            confirmImageDialog.setDeclineListener(() -> {
                DialogManager.sendAddInfoFromGallery(new ArrayList<String>());
            });

            DialogManager.sendMessage(confirmImageDialog);
        }
    }


    @Override
    public void onStop() {

        // Clears the picked-photo flag in DialogManager before the fragment stops.
        DialogManager.sendTakenOrPickPhoto(false);
        SingletonHelper.getSharedInstance().unregister(this);

        super.onStop();
    }


    //region IMPLEMENT THUMBNAIL ITEM CLICK

    @Override
    public void onThumbnailClick(Object path) {

        final String pathImage = (String) path;

        // 110dp converted to pixels for a square preview.
        final int thumbnail_size = DisplayUtils.dpToPx(110);

        final ConfirmImageDialog confirmImageDialog = ConfirmImageDialog.newInstance();
        confirmImageDialog.setIconPath(pathImage);
        confirmImageDialog.setShowBorder(true);
        confirmImageDialog.setIconSize(thumbnail_size, thumbnail_size);
        confirmImageDialog.setDescription(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_description));
        confirmImageDialog.setAcceptText(ResourceUtils2.getString(R.string.general_action_ok));
        confirmImageDialog.setDeclineText(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_cancel));

        confirmImageDialog.setAcceptListener(() -> {
            // The image is removed only after the user accepts.
            removeImage(pathImage);
        });

        DialogManager.sendMessage(confirmImageDialog);
    }


    private void removeImage(String imagePath) {
        // The index is read before removal so the matching thumbnail can be dropped. Removing by
        // path then deletes the first equal entry.
        int pos = selectedImages.indexOf(imagePath);
        thumbnailContainer.removeViewAt(pos);
        selectedImages.remove(imagePath);

        updateSelection();
    }

    //endregion

}
