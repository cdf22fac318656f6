package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alrolio.amin.AboutActivity;

/**
 * Opens the app's store page in the browser when the About screen's link is tapped.
 */
public final class WebsiteClickListener implements View.OnClickListener {
    private AboutActivity activity;

    public WebsiteClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName()));
        this.activity.startActivity(intent);
    }
}
