/*
 * Checks whether newer validation helper files are published on a remote server and refreshes them
 * through ValidRamq with credentials taken from the global Syra settings. doUpdate drives the
 * flow: checkIfNewValid compares server and local version properties, checkParamComm loads and
 * checks the credentials, and doUpdateFichierAideSaisie runs the update and reports to the web
 * client named by uid. Each server access first lets a local urlsyra.info file replace the base
 * address.
 */
package ca.ralvivio.syra.util;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.lib.LibPlugin;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.util.StringUtils;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.query.Versions;
import ca.ralvivio.syra.services.ObtenirFichValidService;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.core.runtime.Platform;

/**
 * Validateur Ramq
 *
 */
public class DownloadValideur extends Validateur {

  static DownloadValideur downloadValideur;
  private String urlValidAddress = "http://valid.example/ftp/valid/syra/";

  private DownloadValideur() {
  }

  public static DownloadValideur getInstance() {
    if (downloadValideur == null) {
      downloadValideur = new DownloadValideur();
    }
    return downloadValideur;
  }

  @Override
  public int doIt() {
    return 0;
  }

  /**
   * A single worker thread, so updates queued by doUpdate run one after another in submission
   * order and never overlap each other.
   */
  static ExecutorService executor = Executors.newSingleThreadExecutor();

  public Status doUpdate(String uid) {
    Status status = new Status(IStatus.Severity.INFO, "Mise à jour en cours...");
    boolean hasNewValid = false;
    // The || short-circuits: when LibPlugin.isInfodata is true, the server version check is
    // skipped and an update is forced.
    hasNewValid = LibPlugin.isInfodata || checkIfNewValid();
    if (hasNewValid) {
      boolean ok = checkParamComm();
      if (!ok) {
        return new Status(IStatus.Severity.ERROR, "Erreur lors de la validation des identifiants de communication. Veuillez vérfier ces valeurs.");
      }
      if (uid == null) {
        // Sans client web a notifier, on execute immediatement, donc pas en asynchrone
        return doUpdateFichierAideSaisie(uid);
      }
      // With a uid, the update is queued and the INFO in-progress status is returned at once; the
      // final status reaches the client later from doUpdateFichierAideSaisie.
      executor.execute(new Runnable() {
        @Override
        public void run() {
          doUpdateFichierAideSaisie(uid);
        }
      });
    } else {
       // Nothing newer: the OK status is both sent as JSON to the web client and returned to the
       // caller.
       Status status2 = new Status(IStatus.Severity.OK, "Les fichiers correspondent à la version la plus récente.");
      CTypeObject to = new CTypeObject("updateFichierAideDoneType", status2);
      String json = new GsonBuilder().create().toJson(to);
      HtmlBrowserTools.sendMessageToWebClient(uid, json);
      return status2;
    }
    
    return status;
  }
  
  /**
   * Loads agency, machine id and password into the public fields that doUpdateFichierAideSaisie
   * passes to ValidRamq, so it must run before an update.
   */
  public boolean checkParamComm() {
    SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
    agence = globalSettings.get("syra_noAgence");
    userId = globalSettings.get("syra_idMach");
    userPswd = globalSettings.get("syra_idMachPswd");
    boolean ok = verifParamCommunication();
    return ok;
  }
  
  public Status doUpdateFichierAideSaisie(String uid) {
    Status status2 = new Status(IStatus.Severity.OK, "");
    // The flag is reset in finally, so a failed update never leaves ValidRamq marked as updating.
    ValidRamq.isUpdating = true;
    try {
      status2 = ValidRamq.getInstance().updateFichierAideSaisie(userId, userPswd, agence);
    } catch (Exception e) {
      e.printStackTrace();
      String cause = e.getMessage();
      // Appends the nested cause's message only when one exists, giving "message. Cause: nested
      // message".
      if (e.getCause()!= null && e.getCause().getMessage() != null) {
        cause += ". Cause: " + e.getCause().getMessage();
      }
      status2 = new Status(IStatus.Severity.ERROR, "Erreur lors de la mise à jour de la base de données ["+ObtenirFichValidService.userHomeBaseX + "]. " + cause);
    } finally {
      ValidRamq.isUpdating = false;
    }
    // Only a caller with a uid gets the JSON notification; the synchronous path just returns the
    // status.
    if (uid != null) {
      CTypeObject to = new CTypeObject("updateFichierAideDoneType", status2);
      String json =  new GsonBuilder().create().toJson(to);
      HtmlBrowserTools.sendMessageToWebClient(uid, json);
    }
    return status2;
  }

  
  public String agence = "00000";
  public String userId = "USER_ID_PLACEHOLDER";
  public String userPswd = "PASSWORD_PLACEHOLDER";


  public boolean verifParamCommunication() {
    if (!StringUtils.isNotEmpty(agence)) {
      return false;
    }
    if (!StringUtils.isNotEmpty(userId)) {
      return false;
    }
    if (!StringUtils.isNotEmpty(userPswd)) {
      return false;
    }
    return true;
  }

  

  public boolean checkIfNewValid() {
    
    // A local urlsyra.info file, if present, replaces the server base address with its content.
    File file = new File(LibPlugin.MEDO_PATH + "/urlsyra.info");
    if (file.exists()) {
      this.urlValidAddress = LibPlugin.fileToStr(file.getPath());
    }
    System.out.println(urlValidAddress);

    boolean whatToDo = false;
    propServeur = new Properties();
    propLocal = new Versions().getVersionProp();
    URL urlDuValidServeur = null;
    // In debug mode the version file with the debug_ prefix is fetched instead.
    String fichierAideTxt =  (Platform.inDebugMode() ? "debug_" : "") + "fichieraides.txt";
    try {
      urlDuValidServeur = new URL(urlValidAddress + fichierAideTxt);
    } catch (MalformedURLException e1) {
      e1.printStackTrace();
    }

    // Removes any earlier downloaded copy before the server file is fetched to the same path.
    File fileLocalFromServeur = new File(LibPlugin.MEDOFFICE_HOME + fichierAideTxt);
    if (fileLocalFromServeur.exists()) {
      fileLocalFromServeur.delete();
    }
    
    propServeur = getVersionPropertiesFromServer(
        fileLocalFromServeur.getAbsolutePath(), urlDuValidServeur);
    // When the inherited internetOk flag is false, no update is requested.
    if (internetOk) {
      whatToDo = getNeedsToUpdate(propServeur, propLocal);
    }
    return whatToDo;
  }

  
  public String getFavModel(String modelFile) {
    
    File file = new File(LibPlugin.MEDO_PATH + "/urlsyra.info");
    if (file.exists()) {
      this.urlValidAddress = LibPlugin.fileToStr(file.getPath());
    }
    URL urlFavModelFile = null;
    try {
      urlFavModelFile = new URL(urlValidAddress + modelFile);
    } catch (MalformedURLException e1) {
      e1.printStackTrace();
    }
    
    return getFileFromServer(urlFavModelFile);
  }
  

  Properties propFavModels = null;
  long lastFavModelsLoaded = 0;
  static long m30 = 1000 * 60 * 30;
  /**
   * The result is cached for m30 = 1000 * 60 * 30 = 1,800,000 ms: a call 20 minutes after the last
   * load returns the cached properties, and a call 31 minutes after it reloads favmodels.txt.
   */
  public Properties getFavModel() {
    long now = System.currentTimeMillis();
    if (propFavModels == null || (now - lastFavModelsLoaded) > m30) {
      File file = new File(LibPlugin.MEDO_PATH + "/urlsyra.info");
      if (file.exists()) {
        this.urlValidAddress = LibPlugin.fileToStr(file.getPath());
      }
      URL urlFavModels = null;
      try {
        urlFavModels = new URL(urlValidAddress + "favmodels.txt");
        lastFavModelsLoaded = now;
      } catch (MalformedURLException e1) {
        e1.printStackTrace();
      }
      propFavModels = getfavModelFromServer(urlFavModels);
    }
    return propFavModels;
  }
  
}
