package com.prideza.wynd.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Profile;
import com.facebook.login.widget.ProfilePictureView;
import com.prideza.wynd.R;
import com.prideza.wynd.activity.SplashActivity;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.squareup.picasso.Picasso;

/**
 * Drawer list with a header at position 0 followed by three menu rows.
 */
public class LeftHandDrawerAdapter extends
        RecyclerView.Adapter<LeftHandDrawerAdapter.ViewHolder> {

	/**
	 * The two title sets differ only in the third entry. mNavTitles ends with the logged-in title,
	 * mNavTitles1 with the not-logged-in one. Both have length 3 to match mIcons and getItemCount.
	 */
	String mNavTitles[] = new String[3];
    String mNavTitles1[] = new String[3];

	private int[] mIcons = {R.drawable.what_numbers, R.drawable.feedback, R.drawable.log_out};
	private String name;
	private int profile;

	private static final int TYPE_HEADER = 0;
	private static final int TYPE_ITEM = 1;

	Context context;

	/**
	 * Profile is a drawable resource id, applied to the header image in onBindViewHolder.
	 */
	public LeftHandDrawerAdapter(Context context, String Name, int Profile, String navNotLoggedInScreenTitle, String navLoggedInScreenTitle) {
		this.context = context;
		mNavTitles[0] = context.getString(R.string.nav_drawer_0);
		mNavTitles[1] = context.getString(R.string.nav_drawer_2);
        mNavTitles[2] = navLoggedInScreenTitle;

        mNavTitles1[0] = context.getString(R.string.nav_drawer_0);
        mNavTitles1[1] = context.getString(R.string.nav_drawer_2);
        mNavTitles1[2] = navNotLoggedInScreenTitle;
		name = Name;
		profile = Profile;

	}

	// Creating a ViewHolder which extends the RecyclerView View Holder
	// ViewHolder are used to to store the inflated views in order to recycle
	// them

	public static class ViewHolder extends RecyclerView.ViewHolder {
		int Holderid;

		TextView textView;
		ImageView imageView;
		ImageView profile;
		TextView Name;

        ProfilePictureView profilePictureView;
        Profile fbProfile;

		public ViewHolder(View itemView, int ViewType) {
			super(itemView);

			if (ViewType == TYPE_ITEM) {
				textView = (TextView) itemView.findViewById(R.id.rowText);
				imageView = (ImageView) itemView.findViewById(R.id.rowIcon);
				Holderid = 1;
			} else {
				Name = (TextView) itemView.findViewById(R.id.name);// It sets
				// name and
				// photo
				// onscreen
				profile = (ImageView) itemView.findViewById(R.id.circleView);

                profilePictureView = (ProfilePictureView) itemView.findViewById(R.id.profilePictureView);
                // Header content is chosen once, when the holder is created. A Facebook profile
                // takes priority over WeChat. With neither, name and picture stay as the layout
                // defines them.
                fbProfile = Profile.getCurrentProfile();
                if (fbProfile != null) {

                    profilePictureView.setProfileId(fbProfile.getId());

                    Name.setText(fbProfile.getFirstName()+" "+fbProfile.getLastName());
                    // INVISIBLE rather than GONE keeps the view laid out with its size, which the
                    // bitmap capture below needs.
                    profilePictureView.setVisibility(View.INVISIBLE);
                    profile.setVisibility(View.VISIBLE);
                    // Posted so the capture runs after layout. createBitmap throws
                    // IllegalArgumentException for a zero width or height.
                    profile.post(new Runnable() {
                        @Override
                        public void run() {
                            profile.setImageBitmap(getBitmapFromView(profilePictureView));
                        }
                    });

                } else if ("true".equals(PreferenceValues.VAL_WECHAT_LOGIN)) {

                    profilePictureView.setVisibility(View.INVISIBLE);
                    profile.setVisibility(View.VISIBLE);
                    Name.setText(PreferenceValues.VAL_WECHAT_NAME);
                    profile.post(new Runnable() {
                        @Override
                        public void run() {
                            getBitmapFromUrl(PreferenceValues.VAL_WECHAT_IMGURL, profile);

                        }
                    });
                }
				Holderid = 0;
			}

		}

        /**
         * Renders a view at its current size into an ARGB_8888 bitmap, over its background or
         * white.
         */
        public static Bitmap getBitmapFromView(View view) {
            //Define a bitmap with the same size as the view
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
            //Bind a canvas to it
            Canvas canvas = new Canvas(returnedBitmap);
            //Get the view's background
            Drawable bgDrawable =view.getBackground();
            if (bgDrawable!=null) {
                //has background drawable, then draw it on the canvas
                bgDrawable.draw(canvas);
            }else{
                //does not have background drawable, then draw white background on the canvas
                canvas.drawColor(Color.WHITE);
            }
            // draw the view on the canvas
            view.draw(canvas);
            //return the bitmap
            return returnedBitmap;
        }

        public static void getBitmapFromUrl(String url, ImageView iv) {
            // Relies on SplashActivity.context, which is set once the splash screen has been
            // created.
            Picasso.with(SplashActivity.context)
                    .load(url)
                    .into(iv);
        }

    }

	@Override
	public LeftHandDrawerAdapter.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		View view;
		ViewHolder vh;
		if (viewType == TYPE_ITEM) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_row, parent, false); // Inflating the layout

			// for item
			vh = new ViewHolder(view, viewType); // Creating ViewHolder and
													// passing the object of
													// type view
			return vh;
		} else if (viewType == TYPE_HEADER) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.header, parent, false); // Inflating the layout for

			// header
			vh = new ViewHolder(view, viewType); // Creating ViewHolder and
													// passing the object of
													// type view
			return vh;

		}
		// getItemViewType yields only TYPE_HEADER or TYPE_ITEM, so the branches above cover every
		// position.
		return null;

	}

	// Matching the views with the data and setting it according to views
	@Override
	public void onBindViewHolder(LeftHandDrawerAdapter.ViewHolder holder,
			int position) {
		if (holder.Holderid == 1) {// as the list view is going to be called
									// after the header view so we decrement the
									// position by 1
            if (PreferenceValues.VAL_SKIP_LOGIN != null
                    && !(PreferenceValues.VAL_SKIP_LOGIN).equals("")) {
                if (PreferenceValues.VAL_SKIP_LOGIN.equals("true")
                        && PreferenceValues.VAL_WYND_EMAIL_LOGIN == null) {
                    holder.textView.setText(mNavTitles1[position - 1]);
                }
                else {
                    holder.textView.setText(mNavTitles[position - 1]);
                }
            }
            else {
                holder.textView.setText(mNavTitles[position - 1]);
            }

			holder.imageView.setImageResource(mIcons[position - 1]);
		} else {
			holder.profile.setImageResource(profile);
		}

	}

	@Override
	// Returns total number of items sum of menu items + header
	public int getItemCount() {
		// 3 menu rows + 1 header = 4 items.
		return mNavTitles.length + 1; // the number of items in the list + header
										// view
	}

	// With the following method we make sure that the view defined as
	// header is returned only when position is 0
	@Override
	public int getItemViewType(int position) {
		if (isPositionHeader(position))
			return TYPE_HEADER;

		return TYPE_ITEM;
	}

	private boolean isPositionHeader(int position) {
		return position == 0;
	}

}
