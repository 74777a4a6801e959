/*
 * Shows the image saved at AppState.savedPath and offers ways to send it: share to a specific app,
 * share through a chooser, or open the app's store page. onCreate picks an online or offline
 * layout from the current network state, binds the buttons, loads the image with Glide and
 * requests one native ad. The field path is read inside every share handler, so it must hold a
 * file path before any button is tapped. The loaded ad is kept in nativeAd, replaced as new ads
 * arrive and destroyed in onDestroy.
 */
package com.melratix.weddingcouplephotosuit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import lib.media.core.AppState;

import java.io.File;

/**
 * Screen shown after a photo is saved; it has no state of its own beyond the views, the file path
 * and the current native ad.
 */
public class SaveActivity extends AppCompatActivity {

	/**
	 * Image view that Glide fills with the saved file in onCreate.
	 */
	public ImageView photoView;
	/**
	 * Container for the native ad; it is hidden when loading fails and shown again once an ad is
	 * filled in.
	 */
	public FrameLayout adPlaceholder;
	/**
	 * Most recent native ad, held so it can be destroyed when replaced or when the screen is
	 * destroyed.
	 */
	public NativeAd nativeAd;

	@Override
	public void onBackPressed() {
		// Every back press is counted in AppState.
		AppState.backPressCount++;
		try {
			// Back does not call super; it returns to My_Photo_Activity and with
			// FLAG_ACTIVITY_CLEAR_TOP any activities above an existing instance of it in the task
			// are removed, then this screen finishes.
			Intent intent = new Intent(getApplicationContext(), My_Photo_Activity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} catch (final ActivityNotFoundException e) {
			// The catches run from specific to general, as Java requires, since each listed type
			// is a subclass of the ones after it.
			e.printStackTrace();
		} catch (final NullPointerException e) {
			e.printStackTrace();
		} catch (final RuntimeException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ConnectivityManager cm =
		(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		// isConnectedOrConnecting also counts a network that is still connecting, so a link being
		// set up already selects the online layout.
		boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
		if (isConnected){
			setContentView(R.layout.save__online_activity);
		}else{
			setContentView(R.layout.save_activity);
		}

		// Copied once here; every click handler below builds its File from this value, so a later
		// change to AppState.savedPath is not seen until the screen is created again.
		path = AppState.savedPath;
		wapp =  findViewById(R.id.wapp);
		fb =  findViewById(R.id.fb);
		insta =  findViewById(R.id.insta);
		more  =  findViewById(R.id.more);
		share =  findViewById(R.id.share);
		photoView =  findViewById(R.id.image);
		try {
			// new File(null) throws NullPointerException, so a missing saved path is caught here
			// and leaves the image empty instead of crashing.
			Glide.with(this).load(Uri.fromFile(new File(path))).into(photoView);
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final NullPointerException e) {
			e.printStackTrace();
		} catch (final OutOfMemoryError e) {
			e.printStackTrace();
		} catch (final RuntimeException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		photoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
			}
		});
		// whatsapp code
		wapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// A null launch intent means the target package is not installed, and the else
				// branch reports that with a toast.
				Intent waIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
				if (waIntent != null) {
					try {

						final Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("image/*");
						intent.setPackage("com.whatsapp");
						//Target whatssapp:
						//Add a picture
						final Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.melratix.weddingcouplephotosuit.provider", new File(path));

						intent.putExtra(Intent.EXTRA_STREAM, uri);
						//Add a text
						intent.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Wedding Couple Photo Suit;Design your photo and surprise your beloved and set couple goals for everyone !" + " " + "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");
						intent.setType("image/jpeg");
						startActivity(intent);
					} catch (final Exception ex) {
						ex.printStackTrace();
					} catch (final OutOfMemoryError e) {
						e.printStackTrace();
					}catch (StackOverflowError e){
						e.printStackTrace();
					}
				} else {
					try{
						Toast.makeText(getApplicationContext(), "WhatsApp not installed", Toast.LENGTH_SHORT).show();
					} catch (final Exception ex) {
						ex.printStackTrace();
					} catch (final OutOfMemoryError e) {
						e.printStackTrace();
					}catch (StackOverflowError e){
						e.printStackTrace();
					}
				}
				// whatsapp code ends
			}
		});
		// facebook code
		fb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				try {
					// Same lookup, intent and toast as the handler above, wrapped in an outer try
					// whose catches take any error the inner blocks let through.
					Intent fbIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
					if (fbIntent != null) {
						try {

							final Intent intent = new Intent(Intent.ACTION_SEND);
							intent.setType("image/*");
							intent.setPackage("com.whatsapp");
							//Target whatssapp:
							//Add a picture
							final Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.melratix.weddingcouplephotosuit.provider", new File(path));

							intent.putExtra(Intent.EXTRA_STREAM, uri);
							//Add a text
							intent.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Wedding Couple Photo Suit;Design your photo and surprise your beloved and set couple goals for everyone !" + " " + "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");
							intent.setType("image/jpeg");
							startActivity(intent);
						} catch (final Exception ex) {
							ex.printStackTrace();
						} catch (final OutOfMemoryError e) {
							e.printStackTrace();
						}catch (StackOverflowError e){
							e.printStackTrace();
						}
					} else {
						try{
							Toast.makeText(getApplicationContext(), "WhatsApp not installed", Toast.LENGTH_SHORT).show();
						} catch (final Exception ex) {
							ex.printStackTrace();
						} catch (final OutOfMemoryError e) {
							e.printStackTrace();
						}catch (StackOverflowError e){
							e.printStackTrace();
						}
					}
				} catch (final OutOfMemoryError e) {
					e.printStackTrace();
				} catch (final ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				} catch (final ActivityNotFoundException e) {
					e.printStackTrace();
				} catch (final Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (final NullPointerException e) {
					e.printStackTrace();
				} catch (final StackOverflowError e) {
					e.printStackTrace();
				} catch (final IllegalArgumentException e) {
					e.printStackTrace();
				}
				// facebook code ends
			}
		});
		// instagram code
		insta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Follows the same pattern as the handlers above with a different target package
				// and toast text.
				Intent instaIntent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
				if (instaIntent != null) {
					try {


						final Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("image/*");
						intent.setPackage("com.instagram.android");
						//Target instagram:
						//Add a picture
						final Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.melratix.weddingcouplephotosuit.provider", new File(path));

						intent.putExtra(Intent.EXTRA_STREAM, uri);
						//Add a text
						intent.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Wedding Couple Photo Suit;Design your photo and surprise your beloved and set couple goals for everyone !" + " " + "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");
						intent.setType("image/jpeg");
						startActivity(intent);

					} catch (final Exception ex) {
						ex.printStackTrace();
					} catch (final OutOfMemoryError e) {
						e.printStackTrace();
					}catch (StackOverflowError e){
						e.printStackTrace();
					}
				} else {
					try{
						Toast.makeText(getApplicationContext(), "Instagram not installed", Toast.LENGTH_SHORT).show();
					} catch (final Exception ex) {
						ex.printStackTrace();
					} catch (final OutOfMemoryError e) {
						e.printStackTrace();
					}catch (StackOverflowError e){
						e.printStackTrace();
					}
				}
				// instagram code ends
			}
		});
		// more
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Opens the store page with ACTION_VIEW; when nothing can handle the URI,
				// ActivityNotFoundException is turned into a long toast.
				final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");
				final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(intent);
				} catch (final ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
				}
			}
		});
		// more ends
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				try {
					final Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/*");

					//Add a picture
					final Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.melratix.weddingcouplephotosuit.provider", new File(path));

					share.putExtra(Intent.EXTRA_STREAM, uri);
					//Add a text
					share.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Wedding Couple Photo Suit;Design your photo and surprise your beloved and set couple goals for everyone !" + " " + "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");

					// createChooser makes the system show its picker each time, even if the user
					// chose a default app for this type before.
					startActivity(Intent.createChooser(share, "Share"));
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Set up the toolbar.
		final Toolbar toolbar = findViewById(R.id.toolbar);

		toolbar.setTitle(R.string.app_name);
		getDelegate().setSupportActionBar(toolbar);
		// The toolbar title set above is cleared here through the action bar, so the bar shows no
		// text; the up arrow enabled next arrives as android.R.id.home in onOptionsItemSelected.
		getSupportActionBar().setTitle(null);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		adPlaceholder = findViewById(R.id.fl_adplaceholder);

		// The ad unit id comes from the string resource Native.
		final String adId = getString(R.string.Native);
		AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adId);
		adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
			@Override
			public void onNativeAdLoaded(@NonNull NativeAd ad) {
				// Any ad already held is destroyed before the new one replaces it, so the
				// field only ever keeps the latest ad.
				if (nativeAd != null) {
					nativeAd.destroy();
				}
				nativeAd = ad;
				// Each loaded ad gets a freshly inflated ad_unified view, which
				// populateNativeAdView then puts into the placeholder in place of any earlier one.
				NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
				populateNativeAdView(ad, adView, adPlaceholder);
			}
		});
		AdListener adListener = new AdListener() {
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError adError) {
				// On failure the placeholder is collapsed with GONE, so it takes no space in the
				// layout.
				adPlaceholder.setVisibility(View.GONE);
			}
		};
		adLoaderBuilder.withAdListener(adListener);
		AdLoader adLoader = adLoaderBuilder.build();

		AdRequest adRequest = new AdRequest.Builder().build();
		// A single request is made per onCreate; a new screen instance starts a new load.
		adLoader.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}

	/**
	 * The ad is released before super.onDestroy so nothing keeps it after the screen is gone.
	 */
	@Override
	public void onDestroy() {
		// The held native ad is released with the screen.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The up arrow behaves exactly like the back key, including the AppState count and the
		// jump to My_Photo_Activity.
		if (item.getItemId() == android.R.id.home) {
			try {
				onBackPressed();
			} catch (final Exception e) {
				e.printStackTrace();
			}
			return true;
		} else if (item.getItemId() == R.id.share_app) {
			final String shareMessage = "Hey! Check Out Wedding Couple Photo Suit;Design your photo and surprise your beloved and set couple goals for everyone !";
			// The message and link are joined directly with no separator, so the link text starts
			// right after the final exclamation mark.
			final String shareText = shareMessage + "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit";
			final Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, shareText);
			// Sent without a chooser, so the system either uses a default handler or asks the user
			// itself.
			startActivity(intent);
		} else if (item.getItemId() == R.id.rate_us) {
			final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (final ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
			}
		}
		// Handled items other than home also fall through to the superclass result.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Populates a {@link NativeAdView} object with data from a given
	 * native ad and shows it in the placeholder.
	 *
	 * @param nativeAd  the object containing the ad's assets
	 */
	private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, FrameLayout adPlaceholder) {
		// Set the media view.
		// Set other ad assets.
		adView.setMediaView(adView.findViewById(R.id.ad_media));

		// Each asset view is registered with the ad view before its text or image is set, so the
		// getters used below return these same views.
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setStoreView(adView.findViewById(R.id.ad_store));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

		// Assets that are missing are hidden.
		if (nativeAd.getBody() == null) {
			// Text assets that are missing become INVISIBLE, which keeps their space and leaves
			// the layout size unchanged.
			adView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		}

		if (nativeAd.getCallToAction() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
		}

		if (nativeAd.getIcon() == null) {
			// The icon is the only asset hidden with GONE, so a missing icon frees its space and
			// nearby views can shift.
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(
					nativeAd.getIcon().getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
		}

		if (nativeAd.getStore() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.getStore());
		}

		// getStarRating returns a Double that is converted with floatValue for the RatingBar, so
		// 4.5 is shown as four and a half stars.
		if (nativeAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getAdvertiser() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		// The ad is bound only after every asset view is registered and filled, so the view is
		// bound with its assets already in place.
		adView.setNativeAd(nativeAd);

		// Old children are removed first, so the placeholder only ever shows the newest ad view.
		adPlaceholder.removeAllViews();
		adPlaceholder.addView(adView);
		adPlaceholder.setVisibility(View.VISIBLE);
	}

	// whatsapp code
	public ImageView wapp;
	// facebook code
	public ImageView fb;
	// instagram code
	public ImageView  insta;
	// more
	public ImageView more;
	/**
	 * Button that opens the general share chooser.
	 */
	public ImageView share;
	/**
	 * Stays null until onCreate copies the saved path into it.
	 */
	public String path = null;

}
