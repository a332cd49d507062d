/*
 * Shows a fixed help and disclaimer screen: on creation it hides the action bar, sets the about
 * layout and puts one hard-coded text block into its text view, with no other state or input.
 */
package com.pelnorel.hourcalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

//Activity display About
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Masque la barre d'action
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // The entry rule described here matches Operations.input, where digits fill from the right
        // and the last two are minutes, so typing 1236 reads as 12:36.
        String texte = "\n'Hour Calculator' is designed to quickly add or substract hours/minutes based figures such as time difference, hourmeter, log book, ETA,...\n" +
                " - Straight forward data entry: for 12h36min enter 1236, for 1h00min enter 100, for 0h45min enter 45,... \n" +
                " - AC= All clear, including history\n" +
                " - C= Clear the last entry digits\n" +
                "Enjoy your App !\n" +
                "\n" +
                "\n" +
                "Although thoroughly tested, this application has not been certified and should not be used for any critical or life safety purpose.\n" +
                "No warranty of any kind can be given to its user who will assume all responsibility and risk for the use of this product.";

        //Affichage.
        TextView affichageOutput = (TextView) findViewById(R.id.affich_texte);
        affichageOutput.setText(""+texte);
    }
}
