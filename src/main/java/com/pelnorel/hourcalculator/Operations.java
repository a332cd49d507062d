package com.pelnorel.hourcalculator;

/**
 * Keeps the state for hours:minutes arithmetic on digit arrays. Typed digits enter _tabInput one
 * at a time, and the running total lives in _tabResult. Both arrays use the same layout: indexes 0
 * and 1 are the minute units and tens, and indexes 2 to 5 are the hour digits. calculs applies the
 * operator stored by the previous key to the total and the input, then stores the new one, so the
 * first + adds the first entry to a zero total. addition and soustraction rebuild the total array,
 * empty the input and write the display strings that the screen reads.
 */
public class Operations {
    //Variable globales

    public String _historique = "";
    /**
     * Count of digits typed into the current entry; input caps it at 6, and calculs, clear and
     * allClear reset it.
     */
    private int _indInput = 0;
    public String _resultat = "0:00";
    public String _entree = "0:00";
    private int[] _tabInput = new int[6];
    private int[] _tabResult = new int[6];
    private String _signe = "Plus";
    /**
     * Sign shown on screen; only the Plus and Moins keys set it, so Egal leaves the last sign
     * displayed.
     */
    public String _affSigne = "";

    //Enregistrement de la touche enfoncée
    public void input(int touche) {
        //Chargement des données d'entrée
        int[] tab = _tabInput;

        // Digits beyond the sixth are ignored. Each new digit pushes the others up one place and
        // takes index 0, so typing 1, 2, 3, 6 gives [6,3,2,1,0,0], shown as 12:36.
        if (_indInput < 6) {
            //Décallage vers la droite
            for (int i = 4; i > -1; i--) {
                tab[i + 1] = tab[i];
            }

            //MAJ cahrgement de donnée
            tab[0] = touche;
            _tabInput = tab;

            //MAJ du nombre de digit
            _indInput = (_indInput + 1);

            //MAJ de la variable d'entrée
            _entree = affichChiffres(_tabInput);
        }
    }

    public void calculs(String signe) {
        //Mise à zéro de l'indice des chiffres entrées
        _indInput = 0;

        // These == tests compare references; they match because MainActivity passes, and this
        // class stores, only string literals, which Java interns. Egal applies the pending
        // operator and keeps it, so = after a new entry repeats the same operation.
        if (signe == "Egal") {
            if (_signe == "Plus") {
                addition();
            } else if (_signe == "Moins") {
                soustraction();
            } else {
                _historique = _historique + "Error: Unexpected Opération\n";
            }
        } else if (signe == "Plus") {

            //MAJ de la variable d'affichage du signe
            _affSigne = "+";

            // Example: with 1:00 typed and Moins pending, pressing + subtracts 1:00 from the total
            // and makes Plus pending for the next entry.
            if (_signe == "Plus") {
                addition();
                _signe = "Plus";
            } else if (_signe == "Moins") {
                soustraction();
                _signe = "Plus";
            } else {

                _historique = _historique + "Error: Unexpected Opération\n";
            }
        } else if (signe == "Moins") {

            //MAJ de la variable d'affichage du signe
            _affSigne = "-";

            if (_signe == "Plus") {
                addition();
                _signe = "Moins";
            } else if (_signe == "Moins") {
                soustraction();
                _signe = "Moins";
            } else {

                _historique = _historique + "Error: Unexpected Opération\n";
            }
        } else {

            _historique = _historique + "Error: Unexpected Opération\n";
        }
    }

    //Efface toutes les valeurs de calculs
    public void allClear() {
        //Tableau des inputs
        int[] tabInput = new int[6];
        //Tableau de résultats
        int[] tabResult = new int[6];

        //Release des donnes
        for (int i = 0; i < 6; i++) {
            tabInput[i] = 0;
        }
        _tabInput = tabInput;

        for (int i = 0; i < 6; i++) {
            tabResult[i] = 0;
        }
        _tabResult = tabResult;
        // Unlike clear, this also resets the total, the history, the pending operator and the
        // sign.
        _indInput = 0;
        _entree = "0:00";
        _resultat = "0:00";
        _historique = "";
        _signe = "Plus";
        _affSigne = "";
    }

    //Efface la précedente entrée
    public void clear() {
        //Tableau des inputs
        int[] tabInput = new int[6];

        //Release des donnes
        for (int i = 0; i < 6; i++) {
            tabInput[i] = 0;
        }
        _tabInput = tabInput;
        // Only the current entry is dropped; the total and the pending operator stay.
        _indInput = 0;
        _entree = "0:00";
    }

    // FONCTION CALCUL ADDITION
    private void addition() {
        //Déclarations
        int i, hhResult, minResult, mmResult;
        int[] tabInput = new int[6];
        int[] tabResult = new int[6];
        // Both strings are taken before the arrays are replaced, so the history line shows the
        // operands rather than the new total.
        String resultPrecedent = affichChiffres(_tabResult);
        String input = affichChiffres(_tabInput);

        //Calcul des minutes
        minResult = (_tabInput[0] + _tabInput[1] * 10) + (_tabResult[0] + _tabResult[1] * 10);
        mmResult = (minResult % 60);
        hhResult = (minResult / 60);

        //Calcul des heures
        hhResult = hhResult + (_tabResult[5] * 1000 + _tabResult[4] * 100 + _tabResult[3] * 10 + _tabResult[2] + (_tabInput[5] * 1000 + _tabInput[4] * 100 + _tabInput[3] * 10 + _tabInput[2]));

        //MAJ des données
        tabResult[5] = (hhResult / 1000);
        tabResult[4] = (hhResult - tabResult[5] * 1000) / 100;
        tabResult[3] = (hhResult - tabResult[5] * 1000 - tabResult[4] * 100) / 10;
        tabResult[2] = (hhResult - tabResult[5] * 1000 - tabResult[4] * 100 - tabResult[3] * 10);
        tabResult[1] = (mmResult / 10);
        tabResult[0] = mmResult - tabResult[1] * 10;
        _tabResult = tabResult;

        //Purge 	_tabInput
        for (i = 0; i < 6; i++) {
            tabInput[i] = 0;
        }
        _tabInput = tabInput;

        //Préparation de l'affichage
        if (mmResult < 10) {
            _resultat = "" + hhResult + ":" + "0" + mmResult + "";
        } else {
            _resultat = "" + hhResult + ":" + mmResult + "";
        }

        //Clear l'affichage des input
        _entree = "0:00";

        //Affichage Historique
        _historique =_historique + resultPrecedent + " + " + input + "= " + _resultat +"\n";
    }

    // FONCTION CALCUL DIFFERENCE
    private void soustraction() {
        //Déclarations
        int  i, hhInput, hhResult, minInput, minResult, mmResult;
        int[] tabInput = new int[6];
        int[] tabResult = new int[6];
        String resultPrecedent = affichChiffres(_tabResult);
        String input = affichChiffres(_tabInput);
        minResult = (_tabResult[0] + _tabResult[1] * 10);
        minInput = (_tabInput[0] + _tabInput[1] * 10);
        hhResult = (_tabResult[2] + _tabResult[3] * 10 + _tabResult[4] * 100 + _tabResult[5] * 1000);
        hhInput = (_tabInput[2] + _tabInput[3] * 10 + _tabInput[4] * 100 + _tabInput[5] * 1000);

            //Calcul des minutes
            while (minResult < minInput) {
                minResult = minResult + 60;
                hhResult = hhResult - 1;
            }

            mmResult = minResult - minInput;
        //Calcul des heures
        if (hhResult>=hhInput) {
            hhResult = hhResult - hhInput;

            //MAJ des données
            tabResult[5] = hhResult / 1000;
            tabResult[4] = (hhResult - tabResult[5] * 1000) / 100;
            tabResult[3] = (hhResult - tabResult[5] * 1000 - tabResult[4] * 100) / 10;
            tabResult[2] = hhResult - tabResult[5] * 1000 - tabResult[4] * 100 - tabResult[3] * 10;
            tabResult[1] = mmResult / 10;
            tabResult[0] = mmResult - tabResult[1] * 10;
            _tabResult = tabResult;

            //Purge 	_tabInput
            for (i = 0; i < 6; i++) {
                tabInput[i] = 0;
            }
            _tabInput = tabInput;

            //Préparation de l'affichage
            if (mmResult < 10) {
                _resultat = "" + hhResult + ":" + "0" + mmResult + "";
            } else {
                _resultat = "" + hhResult + ":" + mmResult + "";
            }

            //Clear l'affichage des input
            _entree = "0:00";


            //Affichage Historique
            _historique =_historique + resultPrecedent + " - " + input + "= " + _resultat +"\n";
        } else {
            // On refusal only the entry is cleared; _tabResult and _resultat keep the old total.
            _historique = _historique+ "Not allowed subtraction .\n";
            //Purge 	_tabInput
            for (i = 0; i < 6; i++) {
                tabInput[i] = 0;
            }
            _tabInput = tabInput;

            //Clear l'affichage des input
            _entree = "0:00";
        }
    }

    //Affichage des Input/Output
    private String affichChiffres(int [] tab) {
        String affichage;
        // Zero hour digits at indexes 5 down to 3 are hidden, but index 2 and both minute digits
        // always show. So an all-zero array gives 0:00, and [5,4,1,0,0,0] gives 1:45.
        if ((tab[5] == 0) && (tab[4] == 0) && (tab[3] == 0)) {
            affichage = String.valueOf(tab[2]) + ":" + String.valueOf(tab[1]) + String.valueOf(tab[0]);
        } else if ((tab[5] == 0) && (tab[4] == 0)) {
            affichage = String.valueOf(tab[3]) + String.valueOf(tab[2]) + ":" + String.valueOf(tab[1]) + String.valueOf(tab[0]);
        } else if (tab[5] == 0) {
            affichage = String.valueOf(tab[4]) + String.valueOf(tab[3]) + String.valueOf(tab[2]) + ":" + String.valueOf(tab[1]) + String.valueOf(tab[0]);
        } else {
            affichage = String.valueOf(tab[5]) + String.valueOf(tab[4]) + String.valueOf(tab[3]) + String.valueOf(tab[2]) + ":" + String.valueOf(tab[1]) + String.valueOf(tab[0]);
        }
        return affichage;
    }
}
