package com.lorroza.MotoDiagLITE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.appflood.AppFlood;

public class MyActivity extends Activity {

    /**
     * Show About dialog
     */
    private void showAboutDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View aboutView = inflater.inflate(R.layout.toast_about, (ViewGroup) findViewById(R.id.toast_about));

        AlertDialog.Builder aboutBuilder = new AlertDialog.Builder(this);
        aboutBuilder.setView(aboutView);
        aboutBuilder.show();
    }

    //Permet d'afficher le menu de la page principale
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_about, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }
    //Permet de recuperer l'identifiant du menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //A propos: boite de dialogue a apparaitre sur l'ecran
            case R.id.menu_about:
                showAboutDialog();
                // Returning true marks the item as handled, so the superclass is not called for
                // it.
                return true;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Public, void, one View parameter, as android:onClick handlers require. These three methods
     * only start the matching screen.
     */
    public void ToButton1Page(View view) {
        Intent mIntent = new Intent(this, Button1Activity.class);
        startActivity(mIntent);
    }

    public void ToButton2Page(View view) {
        Intent mIntent = new Intent(this, Button2Activity.class);
        startActivity(mIntent);
    }

   public void ToButton3Page(View view) {
       Intent mIntent = new Intent(this, Button3Activity.class);
       startActivity(mIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize AppFlood Advertisement SDK
        AppFlood.initialize(this, "YOUR_APPFLOOD_APP_ID", "YOUR_APPFLOOD_SECRET_KEY", 1);
        // The ad SDK is initialized just above, before the layout is set. Screens started from
        // here, such as Button3Activity, call AppFlood.showBanner afterwards.
        setContentView(R.layout.main);
    }
}
