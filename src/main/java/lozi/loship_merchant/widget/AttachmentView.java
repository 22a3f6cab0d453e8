/*
 * A horizontal strip of photo tiles for a rating. bindPhotos stores the rating type, the photos
 * and the maximum, and buildItems turns them into adapter items in this order: an add tile, one
 * tile per photo, then placeholders. The add tile and each photo's remove action call the listener
 * fields at click time, so the listener setters work before or after binding. Until bindPhotos
 * runs, the list is empty, maxPhotos is 0 and the type is VIEW_RATING.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import unnamed.ViewAttachmentBinding;
import kotlin.Unit;
import unnamed.ItemAdapter;
import unnamed.AddPhotoItem;
import unnamed.AdapterItem;
import unnamed.PhotoPlaceholderItem;
import unnamed.PhotoItem;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * @see RatingType
 */
public final class AttachmentView extends FrameLayout {
	public final ViewAttachmentBinding binding;
	public List<? extends PhotoInfoModel> photos;
	public int maxPhotos;
	public Function0<Unit> addPhotoListener;
	public Function1<? super PhotoInfoModel, Unit> removePhotoListener;
	public RatingType ratingType;
	public final ItemAdapter<Object> adapter;

	public AttachmentView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkNotNullParameter(context, "context");

		// The binding is inflated with this view as its parent.
		ViewAttachmentBinding viewBinding = ViewAttachmentBinding.inflate(LayoutInflater.from(context), this);
		Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(context), this)");
		binding = viewBinding;
		photos = CollectionsKt.emptyList();
		ratingType = RatingType.VIEW_RATING;
		addPhotoListener = NoOpAddPhotoListener.INSTANCE;
		removePhotoListener = NoOpRemovePhotoListener.INSTANCE;
		adapter = new ItemAdapter<>();
		adapter.register(PhotoItem.class);
		// One span in horizontal orientation lays the tiles out in a single scrolling row.
		binding.recyclerView.setLayoutManager(
				new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
		);
		binding.recyclerView.setAdapter(adapter.getAdapter());
	}

	public AttachmentView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Rebuilds the whole item list on each call; the photo list is kept as the same reference, not
	 * copied.
	 */
	public final void bindPhotos(final RatingType ratingType, final List<? extends PhotoInfoModel> photos, final int maxPhotos) {
		Intrinsics.checkNotNullParameter(ratingType, "type");
		Intrinsics.checkNotNullParameter(photos, "photos");

		this.ratingType = ratingType;
		this.photos = photos;
		this.maxPhotos = maxPhotos;
		adapter.setItems(
				PhotoItem.class,
				buildItems()
		);
	}

	/**
	 * With maxPhotos 3 and one photo, POST_RATING gives an add tile, the photo tile and two
	 * placeholders (four items), and VIEW_RATING gives the photo tile alone. Once the photos reach
	 * maxPhotos, neither an add tile nor placeholders are added.
	 */
	public final List<AdapterItem<?>> buildItems() {
		List<AdapterItem<?>> viewItems = new ArrayList<>();


		// The add tile appears only below the limit and never in VIEW_RATING.
		if ((photos.size() < maxPhotos) && ratingType != RatingType.VIEW_RATING) {
			final class AddPhotoAction extends Lambda<Unit> implements Function0<Unit> {

				AddPhotoAction() {
					super(0);
				}

				public final void invokeAddPhotoListener() {
					addPhotoListener.invoke();
				}

				@Override
				public Unit invoke() {
					invokeAddPhotoListener();
					return Unit.INSTANCE;
				}
			}
			viewItems.add(
					new AddPhotoItem(
							new AddPhotoAction()
					)
			);
		}

		Iterable interestingPhotos = this.photos;

		// collectionSizeOrDefault uses the list's size as the starting capacity and falls back to
		// 10 only for an Iterable that is not a Collection.
		Collection interestingPhotoViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(interestingPhotos, 10));
		for (Object item : interestingPhotos) {
			final PhotoInfoModel photo = (PhotoInfoModel) item;
			final class RemovePhotoAction extends Lambda<Unit> implements Function1<PhotoInfoModel, Unit> {
				RemovePhotoAction() {
					super(1);
				}

				public final void invokeRemovePhotoListener(final PhotoInfoModel it) {
					Intrinsics.checkNotNullParameter(it, "photo");
					AttachmentView.this.removePhotoListener.invoke(it);
				}

				@Override
				public Unit invoke(PhotoInfoModel photo) {
					invokeRemovePhotoListener(photo);
					return Unit.INSTANCE;
				}
			}
			// The flag is true only for POST_RATING; the remove action passes the photo that
			// PhotoItem hands it on to removePhotoListener.
			interestingPhotoViews.add(new PhotoItem(ratingType == RatingType.POST_RATING, photo, new RemovePhotoAction()));
		}
		viewItems.addAll((List<? extends AdapterItem<?>>) interestingPhotoViews);

		if (ratingType == RatingType.POST_RATING && maxPhotos > photos.size()) {
			// For example, maxPhotos 4 with one photo adds 3 placeholders, filling the strip up to
			// the maximum.
			int numberOfPlaceholders = maxPhotos - photos.size();
			List<AdapterItem<?>> photoPlaceholders = new ArrayList<>(numberOfPlaceholders);
			for (int placeholderIdx = 0; placeholderIdx < numberOfPlaceholders; placeholderIdx++) {
				photoPlaceholders.add(new PhotoPlaceholderItem());
			}
			viewItems.addAll(photoPlaceholders);
		}

		return viewItems;
	}

	/**
	 * Only stored; the add tile reads the field when clicked, so no rebinding is needed.
	 */
	public final void setOnAddPhotoListener(
			final Function0<Unit> onAddPhotoListener
	) {
		Intrinsics.checkNotNullParameter(onAddPhotoListener, "onAddPhotoListener");

		this.addPhotoListener = onAddPhotoListener;
	}

	public final void setOnRemovePhotoListener(
			final Function1<? super PhotoInfoModel, Unit> onRemovePhotoListener
	) {
		Intrinsics.checkNotNullParameter(onRemovePhotoListener, "onRemovePhotoListener");

		this.removePhotoListener = onRemovePhotoListener;
	}
}
