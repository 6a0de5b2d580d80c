package ca.ralvivio.syra.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Age  {

  /**
   * Simple utilitaire pour calculer l'age d'une personne selon sa date de naissance
   */

  private final int mille = 1000;
  private final int un = 1;
  private final int quatre = 4;
  private final int cinq = 5;
  private final int sept = 7;
  private final int huit = 8;

  public final int getAn() {
    return this.an;
  }
  public final void setAn(final int pAn) {
    this.an = pAn;
  }


  private int an;

  public Age(final String sDdn) {
    if (!ValidNoProfNam.isDate(sDdn)) {
      this.setAn(mille);
    } else {
      Calendar dateOfBirth = new GregorianCalendar(Integer.valueOf(sDdn.substring(0, quatre)),
        Integer.valueOf(sDdn.substring(cinq, sept)) - un,
        Integer.valueOf(sDdn.substring(huit)));
      // Ensuite, vous appelez calculAn
      this.calculAn(dateOfBirth);
    }
  }

  public Age(final Calendar pDateNeissance) {
    this.calculAn(pDateNeissance);
  }

  private void calculAn(final Calendar pDateNeissance) {
    // On fait la difference entre la date du jour et la date de naissance
    Calendar today = Calendar.getInstance();

    this.setAn(today.get(Calendar.YEAR) - pDateNeissance.get(Calendar.YEAR));

    Calendar anniversaire = (Calendar) pDateNeissance.clone();
    anniversaire.add(Calendar.YEAR, this.an);

    // L'anniversaire de cette annee n'est pas encore passe
    if (today.before(anniversaire)) {
      this.an = this.an - un;
    }
  }
}
