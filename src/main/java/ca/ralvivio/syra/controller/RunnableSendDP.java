/*
 * Sends one queued billing demand (payment, modification or cancellation) through ValidRamq,
 * records the outcome in the demand-list table and pushes progress to the web client. sendBill
 * picks a branch from the demand type. It first marks the entry IN_PROGRESS and tells the client.
 * It then saves either a DONE_ERROR row with a cause text or, after a good exchange, the reply's
 * reception status, an archived total and DONE_SUCCESS. Failures go to analyse and analyseErrMsg,
 * which turn off auto-send in the container settings for login, host, timeout or maintenance
 * errors. The machine credentials are loaded into the controller's shared identity at construction
 * and are read again on every send.
 */
package ca.ralvivio.syra.controller;

import ca.ralvivio.controls.DateUtil;
import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.base.BaseDemForListeDAO;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.models.CDemAnnuRecev;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CDemModifRecev;
import ca.ralvivio.syra.models.CDemPaimtRecev;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.ValidRamq;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.ObjectFactory;

import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Leaves run() to subclasses; this class supplies the send-and-record steps they share, plus a
 * stop flag and credential setters.
 */
public abstract class RunnableSendDP implements Runnable
{
  /**
   * HTML suffix added to every error message whose cause also turned auto-send off, so the user
   * sees that progressive sending stopped.
   */
  protected final static String envoiProgOff = "<br><p style='text-align: center'><strong>"
      + "* * * L'envoi progressif a été désactivé. * * *" + "</strong></p>";
  /**
   * Starts true, so a new runnable reads as stopped until setStop(false) is called; this class
   * only reads and writes it through isStop and setStop.
   */
  private boolean stop = true;

  /**
   * Holds the shared identity whose machine id and password every send reads at call time.
   */
  protected final SyraController syraController;

  public RunnableSendDP(SyraController sc)
  {
    super();
    this.syraController = sc;

    // Credentials come from the global settings for the current connection label. Writing them
    // into the controller's identity means each runnable built on the same controller resets them,
    // so setIdMach and setIdMachPswd must be called after construction to override.
    SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings (
        ConnectionFactory.connectionLabel);
    this.syraController.getIdentSyra ().syra_userId = globalSettings
        .get ("syra_userId");
    this.syraController.getIdentSyra ().syra_idMach = globalSettings
        .get ("syra_idMach");
    this.syraController.getIdentSyra ().syra_idMachPswd = globalSettings
        .get ("syra_idMachPswd");

  }

  /**
   * Overrides the machine id loaded by the constructor; it takes effect on the next sendBill,
   * since each send reads the identity fresh.
   */
  public void setIdMach (String idm)
  {
    this.syraController.getIdentSyra ().syra_idMach = idm;
  }

  public void setIdMachPswd (String pswd)
  {
    this.syraController.getIdentSyra ().syra_idMachPswd = pswd;
  }
  
  public final boolean isStop ()
  {
    return stop;
  }

  public final void setStop (boolean stop)
  {
    this.stop = stop;
  }

  /**
   * Copies the collection, so the input keeps its order, and sorts the copy in descending natural
   * order; for {3, 1, 2} the result is [3, 2, 1].
   */
  public static <T extends Comparable<? super T>> List<T> asReverseSortedList (
      Collection<T> c)
  {
    List<T> list = new ArrayList<> (c);
    java.util.Collections.sort (list, Collections.reverseOrder ());
    return list;
  }

  /**
   * Blocking, one demand per call. A demand type other than the three handled leaves the entry
   * untouched and sends nothing.
   */
  protected void sendBill (String uid, CDemContainer cDemContainer,
      CDemForListe dfl)
  {
    // Column names and values for saveValue, filled in parallel from index 0 in each outcome
    // branch. Six slots fit the largest case, a successful payment with a receipt number
    // (progress, type, reception status, total, time, number); slots a branch does not reach stay
    // null.
    String[] fields = new String[6];
    Number[] vals = new Number[6];
    // A fresh entry carrying only the tag, so each client message holds just the fields this step
    // changes rather than the whole demand.
    CDemForListe dflToSend = new CDemForListe (dfl.getTag ());
    int dt = dfl.getDemType ();
    if (dt == ConvertJavaToFromArray.ArrDemType.DEM_PAIMT.getVal ()) //PRO:DP
    {
      dfl.demPaimt = null;
      DemPaimt dp = dfl.getLastDemPaimt ();
      // Stamps the billing software identity on the demand before it is sent.
      dp.setLogclFact (ConvertJavaToFromArray.getLoglFact ());
      CDemForListe.ProgressComm prg = CDemForListe.ProgressComm.IN_PROGRESS;
      // IN_PROGRESS is set on dfl in memory and sent to the client, but the table row is only
      // written once the send ends, with DONE_ERROR or DONE_SUCCESS.
      dfl.setProgressCommunication (prg.getValue ());
      /**
       * A notification to WebClient: this demand is been sent.
       */
      dflToSend.setProgressCommunication (prg.getValue ());
      CTypeObject to1 = new CTypeObject ("sendDemListePrgType",
          dflToSend);
      String message1 = new GsonBuilder ().create ()
          .toJson (to1);
      HtmlBrowserTools.sendMessageToWebClient (uid, message1);

      // OK placeholder so the variable is assigned on the exception path; it is only read when no
      // exception occurred, by which point the call has replaced it.
      Status status = new Status (IStatus.Severity.OK, "");
      // The two flags separate three outcomes: an exception was thrown, a reply came back not OK,
      // or a reply came back OK. Only the last goes on to read reception data.
      boolean comm_success = false;
      boolean hasException = false;
      try
      {
        // Blocks until the exchange ends; the machine id and password are read from the shared
        // identity at this moment.
        status = ValidRamq.getInstance ().sendDemPaimt (
            this.syraController.getIdentSyra ().syra_idMach,
            this.syraController.getIdentSyra ().syra_idMachPswd, dfl, dp);
        // isOK means the exchange succeeded, not that the demand was accepted; acceptance is read
        // from the reception status below.
        if (status.isOK ()) //send successful
          comm_success = true;
      }
      catch (Exception e)
      {
        hasException = true;
        // analyse only looks at the exception's cause message, so an exception with no cause
        // message updates the row but leaves auto-send on.
        analyse (e, uid, cDemContainer);
        // Builds the stored error text as HTML for the client; e.g. message "Send failed" with
        // cause "Read timed out" gives "Send failed<br>Cause: Read timed out".
        String cause = e.getMessage ();
        if ((e.getCause () != null) && (e.getCause ().getMessage () != null))
          cause += "<br>Cause: " + e.getCause ().getMessage ();
        prg = CDemForListe.ProgressComm.DONE_ERROR;
        // The same instant is stored as epoch milliseconds in the table and sent to the client as
        // a formatted string.
        Long mdt = new Long (System.currentTimeMillis ());
        String mdtString = DateUtil.format (mdt, "yyyy-MM-dd HH:mm:ss");
        dfl.setModifiedDateTime (mdtString);
        int i = 0;
        fields[i] = "progress_comm";
        vals[i++] = prg.getValInteger ();
        fields[i] = "dem_type";
        // The row is kept as a payment demand with reception status 0 and a zero total, recording
        // that no receipt exists.
        vals[i++] = new Integer (ConvertJavaToFromArray.ArrDemType.DEM_PAIMT.getVal ());
        fields[i] = "sta_recev";
        vals[i++] = new Integer (0);
        fields[i] = "hon_totaux";
        vals[i++] = new BigDecimal (0);
        fields[i] = "modified_date_time";
        vals[i++] = mdt;
        BaseDemForListeDAO.getInstance ().saveValue (dfl.getId (),
            fields, vals, cause);

        // update the WebClient
        dflToSend.setProgressCommunication (prg.getValue ());
        // The client gets the same state as the saved row, plus the cause text as its error
        // message.
        dflToSend.setDemType (new Integer (ConvertJavaToFromArray.ArrDemType.DEM_PAIMT.getVal ()));
        dflToSend.setModifiedDateTime (mdtString);
        dflToSend.setErrMessage (cause);
        CTypeObject to3 = new CTypeObject (
            "sendDemListePrgType", dflToSend);
        String message3 = new GsonBuilder ().create ()
            .toJson (to3);
        HtmlBrowserTools.sendMessageToWebClient (uid, message3);
      }
      if (!hasException)
      {
        if (comm_success)
        {
          prg = CDemForListe.ProgressComm.DONE_SUCCESS;
          int i = 0;
          fields[i] = "progress_comm";
          vals[i++] = prg.getValInteger ();
          fields[i] = "dem_type";
          // After a good exchange the row becomes a payment-receipt type even if the demand was
          // rejected; the reception status carries that verdict.
          vals[i++] = new Integer (ConvertJavaToFromArray.ArrDemType.DEM_PAIMT_RECEV.getVal ()); //PRO:DR
          // Stays 0 when the reply carries no data, and dfl's own status is then left unchanged.
          int statRecev = 0;
          Long noRfp = null;
          if (status.getData () != null)
          {
            CDemPaimtRecev result = (CDemPaimtRecev) status.getData ();
            if (result.staRecev == 2)
            {
              statRecev = 2; // error
            }
            else if (result.staRecev == 1)
            {
              statRecev = 1; // success
              // Status 1 is raised to 3 by any invoice receipt with status 2 (1 | 2 = 3, accepted
              // with errors), and further failing invoices keep it at 3. The first invoice that
              // has a receipt number supplies noRfp.
              for (CDemPaimtRecev.CFactRecev fr : result.listeFactRecev)
              {
                if ((noRfp == null) && (fr.idFactRamqRecev != null)
                    && (fr.idFactRamqRecev.noFactRamq != null))
                {
                  noRfp = new Long (fr.idFactRamqRecev.noFactRamq.longValue ());
                }
                if (fr.staRecev == 2)
                {
                  statRecev |= 2; // with errors
                }
              }
            }
            dfl.setStaRecev (new Integer (statRecev));
          }
          BigDecimal total = new BigDecimal (0);
          try
          {
            // For payment demands the archive runs whatever statRecev is, unlike modification and
            // cancellation, which archive only on success. A failed archive keeps the amount dfl
            // already held and is reported to the client.
            total = SyraAccessorClient.getInstance ().archiveDp(dp, dfl, null);
          }
          catch (Exception e)
          {
            e.printStackTrace ();
            if (dfl.getMntPrel () != null)
              total = dfl.getMntPrel ();
            sendErrMessage (uid, "Erreur lors de l'archivage: " + e.getMessage ());
          }
          // Writes the total, archived or kept, back to dfl so the in-memory entry matches the
          // hon_totaux value saved below.
          dfl.setMntPrel (total);
          fields[i] = "sta_recev";
          vals[i++] = new Integer (statRecev);
          fields[i] = "hon_totaux";
          vals[i++] = total;
          Long mdt = new Long (System.currentTimeMillis ());
          String mdtString = DateUtil.format (mdt, "yyyy-MM-dd HH:mm:ss");
          dfl.setModifiedDateTime (mdtString);
          fields[i] = "modified_date_time";
          vals[i++] = mdt;
          // The receipt number column is added only when one was found; otherwise no no_rfp value
          // is written.
          if (noRfp != null)
          {
            fields[i] = "no_rfp";
            vals[i++] = noRfp;
            dfl.setNoRfp (noRfp);
          }

          // An empty message string, since a good exchange has no error text to store.
          BaseDemForListeDAO.getInstance ().saveValue (dfl.getId (),
              fields, vals, "");
          // update the WebClient
          dflToSend.setProgressCommunication (prg.getValue ());
          // Repeats every saved value to the client, including the receipt number, which may be
          // null.
          dflToSend.setDemType (new Integer (ConvertJavaToFromArray.ArrDemType.DEM_PAIMT_RECEV.getVal ()));
          dflToSend.setStaRecev (new Integer (statRecev));
          dflToSend.setMntPrel (total);
          dflToSend.setNoRfp (noRfp);
          dflToSend.setModifiedDateTime (mdtString);
          CTypeObject to3 = new CTypeObject (
              "sendDemListePrgType", dflToSend);
          String message3 = new GsonBuilder ().create ()
              .toJson (to3);
          HtmlBrowserTools.sendMessageToWebClient (uid, message3);
        }
        else // communication KO
        {
          // status.getException may be null; analyse does nothing for a null throwable.
          analyse (status.getException (), uid, cDemContainer);
          prg = CDemForListe.ProgressComm.DONE_ERROR;
          int i = 0;
          fields[i] = "progress_comm";
          vals[i++] = prg.getValInteger ();
          fields[i] = "dem_type";
          vals[i++] = new Integer (ConvertJavaToFromArray.ArrDemType.DEM_PAIMT.getVal ());
          fields[i] = "sta_recev";
          vals[i++] = new Integer (0);
          fields[i] = "hon_totaux";
          vals[i++] = new BigDecimal (0);
          Long mdt = new Long (System.currentTimeMillis ());
          String mdtString = DateUtil.format (mdt, "yyyy-MM-dd HH:mm:ss");
          dfl.setModifiedDateTime (mdtString);
          fields[i] = "modified_date_time";
          vals[i++] = mdt;
          BaseDemForListeDAO.getInstance ().saveValue (dfl.getId (),
              fields, vals, status.getMessage ());
          // update the WebClient
          dflToSend.setProgressCommunication (prg.getValue ());
          dflToSend.setDemType (new Integer (ConvertJavaToFromArray.ArrDemType.DEM_PAIMT.getVal ()));
          dflToSend.setModifiedDateTime (mdtString);
          dflToSend.setErrMessage (status.getMessage ());
          CTypeObject to3 = new CTypeObject (
              "sendDemListePrgType", dflToSend);
          String message3 = new GsonBuilder ().create ()
              .toJson (to3);
          HtmlBrowserTools.sendMessageToWebClient (uid, message3);

          // Runs after the row and the client are updated. It matches the status message text and
          // may turn off auto-send, so a single failure can produce messages from both analyse and
          // this call.
          analyseErrMsg (uid, cDemContainer, status.getMessage ());
        }
      }
    }
    else if (dt == ConvertJavaToFromArray.ArrDemType.DEM_MODIF.getVal ()) // PRO:DM
    {
      /**
       * PROCESS 1 - DEMANDE DE MODIFICATION
       */
      DemPaimt lastDemPaimt = dfl.getLastDemPaimt ();
      dfl.demModif = null;
      DemModif dp = dfl.getLastDemModif ();

      //chercher le dernier reçu qui a un jeton de communication
      int iLastDemModRec = dfl.iLastDemModif;
      System.out.println ("iLastDemModRec=" + iLastDemModRec);
      DemModifRecev modifRecev = null;
      while (iLastDemModRec >= 0)
      {
        modifRecev = dfl.getDemModifRecev (iLastDemModRec--);
        if ((modifRecev != null) && (modifRecev.getFactRecev () != null)
            && (modifRecev.getFactRecev ().getIdFactRamqRecev () != null)
            && (modifRecev.getFactRecev ().getIdFactRamqRecev ()
                .getJetonComm () != null)
            && (modifRecev.getFactRecev ().getIdFactRamqRecev ()
                .getJetonComm ()
                .longValue () > 0))
        {
          break;
        }
        // Reset so that a receipt that failed the check is not used after the loop ends.
        modifRecev = null;
      }
      if ((modifRecev != null) && (modifRecev.getFactRecev () != null)
          && (modifRecev.getFactRecev ().getIdFactRamqRecev () != null)
          && (modifRecev.getFactRecev ().getIdFactRamqRecev ()
              .getJetonComm () != null))
      {
        ObjectFactory objectFactory = new ObjectFactory ();

        // Copies the found token into the outgoing modification's invoice identifier before it is
        // sent.
        dp.getIdFactRamq ().setJetonComm (
            modifRecev.getFactRecev ().getIdFactRamqRecev ()
                .getJetonComm ());
      }
      dp.setLogclFact (ConvertJavaToFromArray.getLoglFact ());
      CDemForListe.ProgressComm prg = CDemForListe.ProgressComm.IN_PROGRESS;
      dfl.setProgressCommunication (prg.getValue ());
      /**
       * A notification to WebClient: this demand is been sent.
       */
      dflToSend.setProgressCommunication (prg.getValue ());
      CTypeObject to1 = new CTypeObject ("sendDemListePrgType",
          dflToSend);
      String message1 = new GsonBuilder().create ()
          .toJson (to1);
      HtmlBrowserTools.sendMessageToWebClient (uid, message1);

      Status status = new Status (IStatus.Severity.OK, "");
      boolean comm_success = false;
      boolean hasException = false;
      try
      {
        status = ValidRamq.getInstance ().sendDemModi (
            this.syraController.getIdentSyra ().syra_idMach,
            this.syraController.getIdentSyra ().syra_idMachPswd, dfl, dp);
        if (status.isOK ()) // send successful
          comm_success = true;
      }
      catch (Exception e)
      {
        hasException = true;
        analyse (e, uid, cDemContainer);
        String cause = e.getMessage ();
        if ((e.getCause () != null) && (e.getCause ().getMessage () != null))
          cause += "<br>Cause: "+e.getCause ().getMessage ();
        prg = CDemForListe.ProgressComm.DONE_ERROR;
        // Unlike the payment branch, only progress and time are saved here, so the demand type and
        // total in the row stay as they were.
        int i = 0;
        fields[i] = "progress_comm";
        vals[i++] = prg.getValInteger ();
        Long mdt = new Long (System.currentTimeMillis ());
        String mdtString = DateUtil.format (mdt, "yyyy-MM-dd HH:mm:ss");
        dfl.setModifiedDateTime (mdtString);
        fields[i] = "modified_date_time";
        vals[i++] = mdt;
        BaseDemForListeDAO.getInstance ().saveValue (dfl.getId (),
            fields, vals, cause);

        // update the WebClient
        dflToSend.setProgressCommunication (prg.getValue ());
        dflToSend.setModifiedDateTime (mdtString);
        dflToSend.setErrMessage (cause);
        CTypeObject to3 = new CTypeObject (
            "sendDemListePrgType", dflToSend);
        String message3 = new GsonBuilder().create ()
            .toJson (to3);
        HtmlBrowserTools.sendMessageToWebClient (uid, message3);
      }
      if (!hasException)
      {
        if (comm_success) //communication OK. Attention, ce n'est pas un succès de l'opération.
        {
          prg = CDemForListe.ProgressComm.DONE_SUCCESS;
          int i = 0;
          fields[i] = "progress_comm";
          vals[i++] = prg.getValInteger ();
          fields[i] = "dem_type";
          vals[i++] = new Integer (ConvertJavaToFromArray.ArrDemType.DEM_MODIF_RECEV.getVal ()); // PRO:MR
          // Only 1 and 2 are taken from the reply; any other value leaves 0.
          int statRecev = 0;
          if (status.getData () != null)
          {
            CDemModifRecev result = (CDemModifRecev) status.getData ();
            if (result.staRecev == 2)
            {
              statRecev = 2; //error
            }
            else if (result.staRecev == 1)
            {
              statRecev = 1; //success !
            }
            dfl.setStaRecev (new Integer (statRecev));
          }
          fields[i] = "sta_recev";
          vals[i++] = new Integer (statRecev);
          Long mdt = new Long (System.currentTimeMillis ());
          String mdtString = DateUtil.format (mdt, "yyyy-MM-dd HH:mm:ss");
          dfl.setModifiedDateTime (mdtString);
          fields[i] = "modified_date_time";
          vals[i++] = mdt;
          if (statRecev == 1) //archive and update the total only on success
          {
            BigDecimal total = new BigDecimal (0);
            try
            {
              total = SyraAccessorClient.getInstance ().archiveDp(dp, dfl, lastDemPaimt);
            }
            catch (Exception e)
            {
              e.printStackTrace ();
              // As for payments, a failed archive keeps the amount dfl already held.
              if (dfl.getMntPrel () != null)
                total = dfl.getMntPrel ();
              sendErrMessage (uid, "Erreur lors de l'archivage: " + e.getMessage ());
            }
            fields[i] = "hon_totaux";
            vals[i++] = total;
            dfl.setMntPrel (total);
          }
          BaseDemForListeDAO.getInstance ().saveValue (dfl.getId (),
              fields, vals, "");
          // update the WebClient
          dflToSend.setProgressCommunication (prg.getValue ());
          dflToSend.setDemType (new Integer (ConvertJavaToFromArray.ArrDemType.DEM_MODIF_RECEV.getVal ()));
          dflToSend.setStaRecev (new Integer (statRecev));
          // Sends dfl's amount, which is the new total when status is 1 and the earlier amount
          // otherwise.
          dflToSend.setMntPrel (dfl.getMntPrel ());
          dflToSend.setModifiedDateTime (mdtString);
          CTypeObject to3 = new CTypeObject (
              "sendDemListePrgType", dflToSend);
          String message3 = new GsonBuilder ().create ()
              .toJson (to3);
          HtmlBrowserTools.sendMessageToWebClient (uid, message3);
        }
        else
        {
          analyse (status.getException (), uid, cDemContainer);
          prg = CDemForListe.ProgressComm.DONE_ERROR;
          int i = 0;
          fields[i] = "progress_comm";
          vals[i++] = prg.getValInteger ();
          Long mdt = new Long (System.currentTimeMillis ());
          String mdtString = DateUtil.format (mdt, "yyyy-MM-dd HH:mm:ss");
          dfl.setModifiedDateTime (mdtString);
          fields[i] = "modified_date_time";
          vals[i++] = mdt;
          BaseDemForListeDAO.getInstance ().saveValue (dfl.getId (),
              fields, vals, status.getMessage ());
          // update the WebClient
          dflToSend.setProgressCommunication (prg.getValue ());
          dflToSend.setModifiedDateTime (mdtString);
          dflToSend.setErrMessage (status.getMessage ());
          CTypeObject to3 = new CTypeObject (
              "sendDemListePrgType", dflToSend);
          String message3 = new GsonBuilder ().create ()
              .toJson (to3);
          HtmlBrowserTools.sendMessageToWebClient (uid, message3);

          analyseErrMsg (uid, cDemContainer, status.getMessage ());
        }
      }

    }
    else if (dt == ConvertJavaToFromArray.ArrDemType.DEM_ANNU.getVal ())
    {
      /**
       * PROCESS 1 - DEMANDE D ANNULATION
       */
      DemAnnu dem = dfl.getLastDemAnnu ();
      dem.setLogclFact (ConvertJavaToFromArray.getLoglFact ());
      CDemForListe.ProgressComm prg = CDemForListe.ProgressComm.IN_PROGRESS;
      dfl.setProgressCommunication (prg.getValue ());
      /**
       * A notification to WebClient: this demand is been sent.
       */
      dflToSend.setProgressCommunication (prg.getValue ());
      CTypeObject to1 = new CTypeObject ("sendDemListePrgType",
          dflToSend);
      String message1 = new GsonBuilder().create ()
          .toJson (to1);
      HtmlBrowserTools.sendMessageToWebClient (uid, message1);

      Status status = new Status (IStatus.Severity.OK, "");
      boolean comm_success = false;
      boolean hasException = false;
      try
      {
        status = ValidRamq.getInstance ().sendDemAnnu (
            this.syraController.getIdentSyra ().syra_idMach,
            this.syraController.getIdentSyra ().syra_idMachPswd, dfl, dem);
        if (status.isOK ()) //send successful
          comm_success = true;
      }
      catch (Exception e)
      {
        hasException = true;
        analyse (e, uid, cDemContainer);
        String cause = e.getMessage ();
        if ((e.getCause () != null) && (e.getCause ().getMessage () != null))
          cause += "<br>Cause: "+e.getCause ().getMessage ();
        prg = CDemForListe.ProgressComm.DONE_ERROR;
        int i = 0;
        fields[i] = "progress_comm";
        vals[i++] = prg.getValInteger ();
        Long mdt = new Long (System.currentTimeMillis ());
        String mdtString = DateUtil.format (mdt, "yyyy-MM-dd HH:mm:ss");
        dfl.setModifiedDateTime (mdtString);
        fields[i] = "modified_date_time";
        vals[i++] = mdt;
        BaseDemForListeDAO.getInstance ().saveValue (dfl.getId (),
            fields, vals, cause);

        // update the WebClient
        dflToSend.setProgressCommunication (prg.getValue ());
        dflToSend.setModifiedDateTime (mdtString);
        dflToSend.setErrMessage (cause);
        CTypeObject to3 = new CTypeObject (
            "sendDemListePrgType", dflToSend);
        String message3 = new GsonBuilder().create ()
            .toJson (to3);
        HtmlBrowserTools.sendMessageToWebClient (uid, message3);
      }
      if (!hasException)
      {
        if (comm_success) //communication OK. Attention, ce n'est pas un succès de l'opération.
        {
          prg = CDemForListe.ProgressComm.DONE_SUCCESS;
          int i = 0;
          fields[i] = "progress_comm";
          vals[i++] = prg.getValInteger ();
          fields[i] = "dem_type";
          vals[i++] = new Integer (ConvertJavaToFromArray.ArrDemType.DEM_ANNU_RECEV.getVal ());
          int staRecev = 1; //1 par défaut si aucune réponse n'est reçue
          if (status.getData () != null)
          {
            CDemAnnuRecev result = (CDemAnnuRecev) status.getData ();
            // Takes the reply status as it is, unlike the other branches, which keep only 1 and 2.
            staRecev = result.staRecev;
            dfl.setStaRecev (new Integer (staRecev));
          }
          fields[i] = "sta_recev";
          vals[i++] = new Integer (staRecev);
          Long mdt = new Long (System.currentTimeMillis ());
          String mdtString = DateUtil.format (mdt, "yyyy-MM-dd HH:mm:ss");
          dfl.setModifiedDateTime (mdtString);
          fields[i] = "modified_date_time";
          vals[i++] = mdt;
          // Archiving and the total update happen only for status 1, which is also the result when
          // the reply has no data.
          if (staRecev == 1) //PRO: AR
          {
            BigDecimal total = new BigDecimal (0);
            try
            {
              // Archives the cancellation with no previous payment passed.
              total = SyraAccessorClient.getInstance ().archiveDp (dem, dfl, null);
            }
            catch (Exception e)
            {
              e.printStackTrace ();
              sendErrMessage (uid, "Erreur lors de l'archivage: " + e.getMessage ());
            }
            fields[i] = "hon_totaux";
            vals[i++] = total;
            dfl.setMntPrel (total);
          }
          BaseDemForListeDAO.getInstance ().saveValue (dfl.getId (),
              fields, vals, "");
          // update the WebClient
          dflToSend.setProgressCommunication (prg.getValue ());
          dflToSend.setDemType (new Integer (ConvertJavaToFromArray.ArrDemType.DEM_ANNU_RECEV.getVal ()));
          dflToSend.setStaRecev (new Integer (staRecev));
          dflToSend.setMntPrel (dfl.getMntPrel ());
          dflToSend.setModifiedDateTime (mdtString);
          CTypeObject to3 = new CTypeObject (
              "sendDemListePrgType", dflToSend);
          String message3 = new GsonBuilder().create ()
              .toJson (to3);
          HtmlBrowserTools.sendMessageToWebClient (uid, message3);

        }
        else
        {
          analyse (status.getException (), uid, cDemContainer);
          prg = CDemForListe.ProgressComm.DONE_ERROR;
          int i = 0;
          fields[i] = "progress_comm";
          vals[i++] = prg.getValInteger ();
          Long mdt = new Long (System.currentTimeMillis ());
          String mdtString = DateUtil.format (mdt, "yyyy-MM-dd HH:mm:ss");
          dfl.setModifiedDateTime (mdtString);
          fields[i] = "modified_date_time";
          vals[i++] = mdt;
          BaseDemForListeDAO.getInstance ().saveValue (dfl.getId (),
              fields, vals, status.getMessage ());
          // update the WebClient
          dflToSend.setProgressCommunication (prg.getValue ());
          dflToSend.setModifiedDateTime (mdtString);
          dflToSend.setErrMessage (status.getMessage ());
          CTypeObject to3 = new CTypeObject (
              "sendDemListePrgType", dflToSend);
          String message3 = new GsonBuilder().create ()
              .toJson (to3);
          HtmlBrowserTools.sendMessageToWebClient (uid, message3);

          analyseErrMsg (uid, cDemContainer, status.getMessage ());
        }
      }
    }
  }

  /**
   * Classifies a failure by substrings of the status message, checked in order, and the first
   * match wins. Four kinds turn off auto-send and get a message ending with envoiProgOff: 401,
   * unknown host, unavailable, maintenance or timeout, and the unexpected-error wording. Anything
   * else is forwarded unchanged and leaves auto-send on. msg must be non-null.
   */
  private void analyseErrMsg (String uid, CDemContainer cDemContainer,
      String msg)
  {
    if (msg.contains ("401:"))
    {
      deactivateAutoSend (uid, cDemContainer);
      String errMsg = "Erreur lors de l'envoi en raison d'un problème d'identification avec le serveur de la RAMQ. Veuillez vérifier vos identifiants et leur validité sur le site de la RAMQ, ou appeler la RAMQ pour réactiver vos identifiants. Voir le guide Syra-Med pour des instructions supplémentaires."
          + envoiProgOff;
      sendErrMessage (uid, errMsg);
    }
    else if (msg.contains ("UnknownHostException"))
    {
      deactivateAutoSend (uid, cDemContainer);
      String errMsg = "Erreur lors de l'envoi en raison d'un problème d'accès au serveur de la RAMQ (vérifiez votre lien Internet)."
          + envoiProgOff;
      sendErrMessage (uid, errMsg);
    }
    else if (msg.contains ("indisponible") || msg.contains ("maintenance")
        || msg.contains ("SocketTimeoutException"))
    {
      deactivateAutoSend (uid, cDemContainer);
      String errMsg = "Erreur lors de l'envoi: serveur de la RAMQ indisponible ou en maintenance."
          + envoiProgOff;
      sendErrMessage (uid, errMsg);
    }
    else if (msg.contains ("Une erreur impr"))
    {
      deactivateAutoSend (uid, cDemContainer);
      // For this kind, the service's own message is included in the text shown.
      String errMsg = "Erreur lors de l'envoi au serveur de la RAMQ: "+msg
          + envoiProgOff;
      sendErrMessage (uid, errMsg);
    }
    else
    {
      sendErrMessage (uid, msg);
    }
  }

  /**
   * Wraps the text in an ERROR status under type sendErreurMessageType, serializes it to JSON and
   * sends it to the client identified by uid.
   */
  protected void sendErrMessage (String uid, String errMsg)
  {
    Status status = new Status (IStatus.Severity.ERROR,
        errMsg);
    CTypeObject to2 = new CTypeObject (
        "sendErreurMessageType", status);
    String message2 = new GsonBuilder().create ()
        .toJson (to2);
    HtmlBrowserTools.sendMessageToWebClient (uid, message2);
  }

  /**
   * Turns auto-send off in the container's settings for the current connection, then sends a
   * sendAutoSendOffType notice; the notice passes null instead of the caller's uid.
   */
  protected void deactivateAutoSend (String uid, CDemContainer cDemContainer)
  {
    // deactivate the autosend
    cDemContainer.getSyraSettings (ConnectionFactory.connectionLabel).setAutoSend (Boolean.FALSE);
    Status status = new Status (IStatus.Severity.ERROR, "set autosend off");
    CTypeObject to1 = new CTypeObject ("sendAutoSendOffType",
        status);
    String message1 = new GsonBuilder().create ().toJson (to1);
    HtmlBrowserTools.sendMessageToWebClient (null, message1);

  }

  /**
   * Runs the first three checks of analyseErrMsg against the throwable's cause message, with a
   * shorter login text and no fallback. A null throwable, a missing or empty cause message, or an
   * unmatched one sends nothing and leaves auto-send on.
   */
  protected void analyse (Throwable e, String uid, CDemContainer cDemContainer)
  {
    if ((e != null) && (e.getCause () != null)
          && (StringUtils.isNotEmpty (e.getCause ().getMessage ())))
      {
      String msg = e.getCause ().getMessage ();
        // Matching is a case-sensitive substring search, so the cause message must use the same
        // wording that analyseErrMsg expects.
        if (msg.contains ("401:"))
        {
        deactivateAutoSend (uid, cDemContainer);
          String errMsg = "Erreur lors de l'envoi en raison d'un problème d'identification avec le serveur de la RAMQ."
              + envoiProgOff;
        sendErrMessage (uid, errMsg);
        }
        else if (msg.contains ("UnknownHostException"))
        {
        deactivateAutoSend (uid, cDemContainer);
          String errMsg = "Erreur lors de l'envoi en raison d'un problème d'accès au serveur de la RAMQ (vérifiez votre lien Internet)."
              + envoiProgOff;
        sendErrMessage (uid, errMsg);
        }
        else if (msg.contains ("indisponible") || msg.contains ("maintenance")
            || msg.contains ("SocketTimeoutException"))
        {
        deactivateAutoSend (uid, cDemContainer);
          String errMsg = "Erreur lors de l'envoi: serveur de la RAMQ indisponible ou en maintenance."
              + envoiProgOff;
        sendErrMessage (uid, errMsg);
        }
      }
  }

}
