/*
 * Main calculator screen that turns key presses into calls on one Operations object and then
 * redraws. Each digit key calls input with its digit, the plus, minus and equals keys call calculs
 * with a fixed operator word, and C and AC call clear and allClear. After every one of these,
 * affichage copies the display strings held by Operations into four text views. The help key only
 * opens the About screen and leaves the calculator state untouched.
 */
package com.pelnorel.hourcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds all calculator state for this screen; the handlers below only forward to it and keep
     * no copy of their own.
     */
    public Operations operations = new Operations();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Applique le thème principal
        setTheme(R.style.AppTheme);

        //Masque la barre d'action
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /////////////////////////////Action sur les touches ////////////////////////////
    //Entrée d'un nombre initial pour la fonction Somme
    public void ButPlus_Click(View v) {
        // The words "Plus", "Moins" and "Egal" must match the literals that Operations.calculs
        // tests for; any other word appends an error line to the history instead of calculating.
        operations.calculs("Plus");
        affichage();
    }

    //Entrée d'un nombre initial pour la différence
    public void ButMoins_Click(View v) {
        operations.calculs("Moins");
        affichage();
    }

    //Ajout du nombre à la fonction courrante
    public void ButEgal_Click(View v) {
        operations.calculs("Egal");
        affichage();
    }

    //Efface la dernière entrée
    public void ButC_Click(View v) {
        operations.clear();
        affichage();
    }

    //Efface tout
    public void ButAC_Click(View v) {
        operations.allClear();
        affichage();
    }

    //Input d'un chiffre
    public void But1_Click(View v) {
        // Each handler has the public void form with one View parameter, which Android requires
        // for a method named in a layout onClick attribute.
        operations.input(1);
        affichage();
    }

    public void But2_Click(View v) {
        operations.input(2);
        affichage();
    }

    public void But3_Click(View v) {
        operations.input(3);
        affichage();
    }

    public void But4_Click(View v) {
        operations.input(4);
        affichage();
    }

    public void But5_Click(View v) {
        operations.input(5);
        affichage();
    }

    public void But6_Click(View v) {
        operations.input(6);
        affichage();
    }

    public void But7_Click(View v) {
        operations.input(7);
        affichage();
    }

    public void But8_Click(View v) {
        operations.input(8);
        affichage();
    }

    public void But9_Click(View v) {
        operations.input(9);
        affichage();
    }

    public void But0_Click(View v) {
        operations.input(0);
        affichage();
    }

    public void ButHelp_Click(View v) {
        Intent intent = new Intent(this, About.class);
        startActivity(intent);
    }

    ////////////////////////// AFFICHAGES //////////////////////////////////////////////
    public void affichage()  {
        //Affichage.
        TextView affichageOutput = (TextView) findViewById(R.id.affich_output);
        // Operations already formats these values as strings, so this only copies them; it has to
        // run after every state change, or the screen shows old values.
        affichageOutput.setText(""+operations._resultat);

        TextView affichageInput = (TextView) findViewById(R.id.affich_input);
        affichageInput.setText(""+operations._entree);

        TextView affichageHistorique = (TextView) findViewById(R.id.layout_historique);
        affichageHistorique.setText(""+operations._historique);

        TextView affichageSigne = (TextView) findViewById(R.id.affich_signe);
        affichageSigne.setText(""+operations._affSigne);
    }
}
