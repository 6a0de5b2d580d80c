/*
 * Patient record behind IPatient: holds identity, birth date, address and classification fields,
 * and builds identifier and hash strings from them. The birth date is kept in three linked forms:
 * bds text, ldbd LocalDate and a cached Calendar bd. getBirthDate derives and caches bd from the
 * other two. The list-row constructor picks typIdPerson, typePerson and typSituConsi from whether
 * a health insurance number is present and from the age. equals and hashCode go only by tag, while
 * compareTo orders by insurance number or names. Many interface members return null or do nothing.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.HibFonctions;
import ca.ralvivio.dossier.hibernate.base.BaseProfessionnalDAO;
import ca.ralvivio.dossier.hibernate.dao.AppointmentLists;
import ca.ralvivio.dossier.lib.dsq.IAdresseDsq;
import ca.ralvivio.interfaces.IAdresse;
import ca.ralvivio.interfaces.ICity;
import ca.ralvivio.interfaces.IPays;
import ca.ralvivio.interfaces.IProv;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.ICitizenship;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IContactInformation;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IPatient;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.ofys.util.StringUtils;
import ca.ralvivio.syra.util.ModelUtil;
import ca.ralvivio.util1.date.DateUtil;
import ca.ralvivio.util1.date.LocalDate;

import com.google.common.base.Charsets;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.builder.RecursiveToStringStyle;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class CPatient implements IPatient, Comparable<CPatient> {

    /**
     * Shared counter for getTempId. It starts at -1 and only decreases, so every temporary tag
     * handed out in one class loading is negative and distinct.
     */
    private static final transient AtomicInteger atomicInteger = new AtomicInteger(-1);
    /**
     * MD5 function used by getStringToHashCode.
     */
    public static final transient HashFunction hashFunction = Hashing.md5();

    private Integer id;


    /**
     * Identity key: equals and hashCode use only this field. It holds the list's patient id or a
     * negative value from getTempId.
     */
    private Integer tag;

    private Integer typIdPerson;

    private Integer idPerson;
    private String ln;
    private String mi;
    private String fn;
    private String gender;
    private Integer race;

    private transient Calendar bd;
    /**
     * Birth date as text, defaulting to empty. getIdent takes its first 10 characters, so a
     * non-empty value shorter than that throws StringIndexOutOfBoundsException. setLdbirthDate and
     * getStringForHash keep it in step with ldbd.
     */
    public String bds = "";
    public transient LocalDate ldbd;
    /**
     * Birth order, defaulting to 1. It is written after ':' in both getIdent and getStringForHash.
     */
    public Integer no = new Integer(1);
    private String note;
    private String title;
    private Boolean isDeleted;
    private Integer patientContactLien;
    private Integer patientRepresentantType;
    private String hin;
    private String dos;
    private String expCAM;
    private Integer isInsc;
    private Integer category;
    private String txProfN;
    public String allDisCodes;
    private CAdresse adr;
    public Set<CTypDiagnMdcal> lstCTypDiagnMdcal;
    public String typEvenePers = "0";
    public String datEvenePers;

    public String datEntree;
    public String datSortie;
    public List<CodeDesc> lstDx;

    private int typSituConsi;
    private int typePerson;
    private String nas;
    private CPatient persRepdn;
    private String idPersAutre;
    private Integer typPersAutre;
    private Integer typIdPersAutre;

    private BigDecimal imc;

    private PatientData ptData;

    /**
     * Transient multimap of archived bills per string key. ArrayListMultimap keeps duplicates and
     * insertion order within each key.
     */
    public transient ListMultimap<String, CArchivedBill> mmPlafBill = ArrayListMultimap.create();

    private static final long serialVersionUID = 1L;

    /**
     * Display identifier. For typePerson below 3 it is hin if set, else name, birth date, order
     * and gender. Example: ln "Roy", fn "Ana", bds "2001-03-04", no 1, gender "F" gives "Roy Ana,
     * 2001-03-04:1(F)". From 3 up it is idPersAutre, else "ln fn". It returns "" when no usable
     * field is set, and a null p throws NullPointerException.
     */
    public static String getIdent(CPatient p) {
        String ident = "";
        if (p.typePerson < 3) {
            if (StringUtils.isNotEmpty(p.hin)) {
                ident = p.hin;
            } else if (StringUtils.isNotEmpty(p.ln)) {
                String ddnNo = StringUtils.isNotEmpty(p.bds) ? ", " + p.bds.substring(0, 10) + ":" + p.no : "";
                String sexe = StringUtils.isNotEmpty(p.gender) ? "(" + p.gender + ")" : "";
                String firstName = StringUtils.isNotEmpty(p.fn) ? " " + p.fn : "";
                ident = p.ln + firstName + ddnNo + sexe;
            }
        } else if (StringUtils.isNotEmpty(p.idPersAutre)) {
            ident = p.idPersAutre;
        } else if (StringUtils.isNotEmpty(p.ln)) {
            String firstName = StringUtils.isNotEmpty(p.fn) ? " " + p.fn : "";
            ident = p.ln + firstName;
        }
        return ident;
    }

    /**
     * Mutable address whose city and province getters create empty objects on demand, so callers
     * never get null for them. The setters cast to the concrete nested classes, so any other
     * implementation throws ClassCastException.
     */
    public static class CAdresse implements IAdresse {

        Integer i;
        String a1;
        CCity cy;
        String cp;
        CProv pr;
        CPays py;

        public CAdresse() {

        }

        public CAdresse(Integer id, String street, CCity city, String postalCode, CProv province, CPays country) {
            this.i = id;
            this.a1 = street;
            this.cy = city;
            this.cp = postalCode;
            this.pr = province;
            this.py = country;
        }

        public final Integer getId() {
            return i;
        }

        public final void setId(Integer id) {
            this.i = id;
        }

        @Override
        public final String getStreet() {
            return a1;
        }

        public final void setStreet(String street) {
            this.a1 = street;
        }

        @Override
        public final ICity getCity() {
            if (cy == null) {
                cy = new CPatient.CCity();
            }
            return cy;
        }

        public final void setCity(ICity city) {
            this.cy = (CCity) city;
        }

        @Override
        public final String getPostalCode() {
            return cp;
        }

        public final void setPostalCode(String postalCode) {
            this.cp = postalCode;
        }

        @Override
        public final IProv getProvince() {
            if (pr == null) {
                pr = new CProv();
            }
            return pr;
        }

        public final void setProvince(IProv province) {
            this.pr = (CProv) province;
        }

        /**
         * Unlike city and province, the country is not created on demand and may be null.
         */
        public final IPays getCountry() {
            return py;
        }

        public final void setCountry(IPays country) {
            this.py = (CPays) country;
        }

    }

    /**
     * Plain id and name pair; the no-argument constructor leaves both null. CProv and CPays follow
     * the same shape.
     */
    public static class CCity implements ICity {

        Integer i;
        String n;

        public CCity() {

        }

        public CCity(Integer id, String name) {
            this.i = id;
            this.n = name;
        }

        public final Integer getId() {
            return i;
        }

        public final void setId(Integer id) {
            this.i = id;
        }

        @Override
        public final String getName() {
            return n;
        }

        public final void setName(String name) {
            this.n = name;
        }
    }

    public static class CProv implements IProv {

        Integer i;
        String n;

        public CProv(Integer id, String name) {
            this.i = id;
            this.n = name;
        }

        public CProv() {

        }

        public final Integer getId() {
            return i;
        }

        public final void setId(Integer id) {
            this.i = id;
        }

        @Override
        public final String getName() {
            return n;
        }

        public final void setName(String name) {
            this.n = name;
        }

    }

    public static class CPays implements IPays {

        Integer i;
        String n;

        public CPays() {

        }

        public CPays(Integer id, String name) {
            this.i = id;
            this.n = name;
        }

        public final Integer getId() {
            return i;
        }

        public final void setId(Integer id) {
            this.i = id;
        }

        public final String getName() {
            return n;
        }

        public final void setName(String name) {
            this.n = name;
        }
    }

    /**
     * getAndDecrement returns the old value, so successive calls give -1, -2, -3 and so on.
     */
    public static Integer getTempId() {
        return new Integer(atomicInteger.getAndDecrement());
    }

    public CPatient() {
    }

    /**
     * Fills a patient from an appointment list row. Example: an empty insurance number and a birth
     * date under one year ago give typIdPerson null, typePerson 2 and typSituConsi 2. A non-empty
     * number gives 1, 1 and 1 with no age check.
     */
    public CPatient(AppointmentLists.PatientListText patientListText) {

        if (patientListText.getBirthDate() != null) {
            bds = LocalDate.fromCalendar(patientListText.getBirthDate()).formatHyphen();
        }
        setGender(patientListText.getGender());
        setNaissanceOrder(patientListText.getNaissanceOrder());
        setHealthInsuranceNumber(patientListText.getHealthInsuranceNumber());
        // Reads the value set just above, so the setter call must stay before this test.
        if (StringUtils.isNotEmpty(getHealthInsuranceNumber())) {
            setTypIdPerson(new Integer(1));
            setTypePerson(1);
            setTypSituConsi(1);
        } else {
            setTypIdPerson(null);
            setTypePerson(2);
            int age = getAge();
            setTypSituConsi(age < 1 ? 2 : 3);
        }
        // Rows without a patient id get a fresh negative tag, so they still compare unequal to
        // each other.
        tag = patientListText.getIdPatient() == null ? getTempId() : patientListText.getIdPatient();
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public final Integer getTag() {
        return tag;
    }

    public final void setTag(Integer tag) {
        this.tag = tag;
    }

    public Integer getTypIdPerson() {
        return typIdPerson;
    }

    public void setTypIdPerson(Integer typIdPerson) {
        this.typIdPerson = typIdPerson;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void setLastName(String lastName) {
        ln = lastName;
    }

    @Override
    public String getSearchLastName() {
        return null;
    }

    @Override
    public void setSearchLastName(String searchLastName) {

    }

    @Override
    public String getMidInitial() {
        return mi;
    }

    @Override
    public void setMidInitial(String midInitial) {
        mi = midInitial;
    }

    @Override
    public void setFirstName(String firstName) {
        fn = firstName;
    }

    @Override
    public String getSearchFirstName() {
        return null;
    }

    @Override
    public void setSearchFirstName(String searchFirstName) {

    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public void setRace(Integer race) {
        this.race = race;
    }

    @Override
    public Integer getLanguageCode() {
        return null;
    }

    @Override
    public void setLanguageCode(Integer languageCode) {

    }

    @Override
    public Integer getMaritalStatus() {
        return null;
    }

    @Override
    public void setMaritalStatus(Integer maritalStatus) {

    }

    @Override
    public void setBirthDate(Calendar birthDate) {
        bd = birthDate;
    }

    public final LocalDate getLdbirthDate() {
        return ldbd;
    }

    /**
     * Updates bds along with ldbd but leaves bd alone. A Calendar already cached by getBirthDate
     * keeps being returned.
     */
    public final void setLdbirthDate(LocalDate ldbirthDate) {
        this.ldbd = ldbirthDate;
        this.bds = ldbirthDate == null ? "" : ldbirthDate.formatHyphen();
    }

    public final Integer getPatientContactLien() {
        return patientContactLien;
    }

    public final void setPatientContactLien(Integer patientContactLien) {
        this.patientContactLien = patientContactLien;
    }

    public final Integer getPatientRepresentantType() {
        return patientRepresentantType;
    }

    public final void setPatientRepresentantType(Integer patientRepresentantType) {
        this.patientRepresentantType = patientRepresentantType;
    }

    public final void setHealthInsuranceNumber(String healthInsuranceNumber) {
        hin = healthInsuranceNumber;
    }

    public final void setPatientRecordNumber(String patientRecordNumber) {
        dos = patientRecordNumber;
    }

    public final void setExpirationCAM(String expirationCAM) {
        expCAM = expirationCAM;
    }

    @Override
    public Boolean getIsUser() {
        return false;
    }

    @Override
    public void setIsUser(Boolean isUser) {

    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public ICitizenship getCitizenship() {
        return null;
    }

    @Override
    public void setCitizenship(ICitizenship citizenship) {

    }

    @Override
    public String getPswdForProtectedDoc() {
        return null;
    }

    @Override
    public void setPswdForProtectedDoc(String pswdForProtectedDoc) {

    }

    @Override
    public Integer getScanned() {
        return null;
    }

    @Override
    public void setScanned(Integer scanned) {

    }

    @Override
    public void setNiu(String niu) {

    }

    @Override
    public String getAliasSk() {
        return null;
    }

    @Override
    public void setAliasSk(String aliasSk) {

    }

    @Override
    public String getLastNameDsq() {
        return null;
    }

    @Override
    public void setLastNameDsq(String lastNameDsq) {

    }

    @Override
    public String getFirstNameDsq() {
        return null;
    }

    @Override
    public void setFirstNameDsq(String firstNameDsq) {

    }

    @Override
    public MultiStatus save() {
        return null;
    }

    @Override
    public void delete() {

    }

    @Override
    public IAdresseDsq getAddressDsq() {
        return null;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public List<Integer> getAllIds() {
        return null;
    }

    public String getFirstName() {
        return fn;
    }


    public String getLastName() {
        return ln;
    }

    @Override
    public String getName() {
        return null;
    }

    public String getNameBirthdateSex() {
        return null;
    }

    public String getPatientRecordNumber() {
        return dos;
    }

    public String getHealthInsuranceNumber() {
        return hin;
    }

    public String getExpirationCAM() {
        return expCAM;
    }

    @Override
    public IProfessionnal getTreatingProfessionnal() {
        // Each call with a non-empty txProfN does a fresh lookup through BaseProfessionnalDAO. The
        // result is not cached.
        return StringUtils.isEmpty(txProfN) ? null : BaseProfessionnalDAO.getInstance().getProfTxFromNoProf(txProfN);
    }

    public Integer getIsInscritGMF() {
        return isInsc;
    }

    public void setIsInscritGMF(Integer isInscritGMF) {
        isInsc = isInscritGMF;
    }

    public final Integer getCategory() {
        return category;
    }

    public final void setCategory(Integer category) {
        this.category = category;
    }

    @Override
    public LocalDate getLDBirthDate() {
        return ldbd;
    }

    /**
     * Resolves lazily in order: the cached bd, then ldbd converted through its UTC millis, then
     * bds parsed by DateUtil.ctod. Whatever is found is stored in bd for later calls.
     */
    @Override
    public Calendar getBirthDate() {
        if (bd != null) {
            return bd;
        }
        bd = (ldbd == null) ? null : DateUtil.getCalendarFromLong(ldbd.toTimeInMillisUTC());
        if (bd == null && bds != null) {
            bd = DateUtil.ctod(bds);
        }
        return bd;
    }

    public String getGender() {
        return gender;
    }

    public Integer getRace() {
        return race;
    }

    @Override
    public String getNiu() {
        return null;
    }

    /**
     * Goes through getBirthDate, so it may fill the bd cache as a side effect.
     */
    public int getAge() {
        return getAge(getBirthDate());
    }

    public Integer getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(Integer idPerson) {
        this.idPerson = idPerson;
    }

    @Override
    @SuppressWarnings("CloneDoesntCallSuperClone")
    public IPatient clone() {
        return null;
    }

    @Override
    public Integer getIdContact1() {
        return null;
    }

    @Override
    public Integer getTypeContact1() {
        return null;
    }

    @Override
    public IContactInformation getFirstContactInformation() {
        return null;
    }

    @Override
    public Integer getIdContact2() {
        return null;
    }

    @Override
    public Integer getTypeContact2() {
        return null;
    }

    @Override
    public IContactInformation getSecondContactInformation() {
        return null;
    }

    public static int getAge(LocalDate birthdate) {
        return getAgeAtASpecificDate(birthdate, LocalDate.today());
    }

    /**
     * Counts whole years, minus one if the birthday has not yet come in the base year. Example:
     * born June 15 of year Y gives 23 on June 14 of Y+24 and 24 on June 15. A null birthdate
     * returns -1; a null base throws NullPointerException explicitly.
     */
    public static int getAgeAtASpecificDate(LocalDate birthdate, LocalDate base) {
        if (base == null) {
            throw new NullPointerException("base");
        }
        if (birthdate == null) {
            return -1;
        }
        final LocalDate today = base;
        int age = today.year - birthdate.year;
        if (today.before(birthdate.withYear(today.year))) {
            age--;
        }
        return age;
    }

    public int getAge(Calendar birthdate) {
        return getAge(LocalDate.fromCalendar(birthdate));
    }

    public static Integer getAgeAtASpecificDate(Calendar birthdate, LocalDate base) {
        return new Integer(getAgeAtASpecificDate(LocalDate.fromCalendar(birthdate), base));
    }

    /**
     * Fractional months from now, using an average month of about 30.44 days. Example: 365 days
     * elapsed is 31,536,000,000 ms / 2.629728E9, about 11.99. A null birthdate returns 0.0, and a
     * future one gives a negative value.
     */
    public double getAgeEnMois(Calendar birthdate) {
        if (birthdate == null) {
            return 0.0;
        }
        final Calendar today = DateUtil.newCalendar();
        final double AVERAGE_MILLIS_PER_MONTH = 2.629728E09;
        double rep = (today.getTimeInMillis() - birthdate.getTimeInMillis()) / AVERAGE_MILLIS_PER_MONTH;
        return rep;
    }

    public void setTreatingProfessionnalName(String treatingProfessionnalName) {
        setTxProfN(treatingProfessionnalName);
    }

    public void setAllDisabilityCodes(String allDisabilityCodes) {
        this.allDisCodes = allDisabilityCodes;
    }

    /**
     * Created on first use as a TreeSet. Entries are ordered and de-duplicated by CTypDiagnMdcal's
     * natural ordering, which must exist or adds throw ClassCastException.
     */
    public final Set<CTypDiagnMdcal> getLstCTypDiagnMdcal() {
        if (lstCTypDiagnMdcal == null) {
            lstCTypDiagnMdcal = new TreeSet<>();
        }
        return lstCTypDiagnMdcal;
    }

    public final void addCTypDiagnMdcal(CTypDiagnMdcal dx) {
        getLstCTypDiagnMdcal().add(dx);
    }

    public final void removeCTypDiagnMdcal(CTypDiagnMdcal dx) {
        getLstCTypDiagnMdcal().remove(dx);
    }

    /**
     * Creates an empty address on first call, so this getter does not return null. Calling it also
     * leaves adr set.
     */
    public IAdresse getAdresse() {
        if (adr == null) {
            adr = new CAdresse();
        }
        return adr;
    }

    public void setAdresse(IAdresse adresse) {
        this.adr = (CAdresse) adresse;
    }

    public int getTypSituConsi() {
        return typSituConsi;
    }

    public void setTypSituConsi(int typSituConsi) {
        this.typSituConsi = typSituConsi;
    }

    public int getTypePerson() {
        return typePerson;
    }

    public void setTypePerson(int typePerson) {
        this.typePerson = typePerson;
    }

    /**
     * Built from tag alone to match equals. Changing tag while the patient sits in a hash-based
     * collection makes it unreachable there.
     */
    @Override
    public int hashCode() {
        return ModelUtil.hashCodeFor(tag);
    }

    @Override
    public boolean equals(Object aThat) {
        if (this == aThat) {
            return true;
        }
        if (!(aThat instanceof CPatient)) {
            return false;
        }
        CPatient that = (CPatient) aThat;
        return HibFonctions.EqualsUtil.areEqual(this.tag, that.tag);
    }


    /**
     * If both have hin, the numbers are compared. If neither does, last name is compared, then
     * first name, and a null name throws NullPointerException. If only one has hin the result is
     * 0, and the order never looks at tag, so 0 does not mean equals.
     */
    @Override
    public int compareTo(CPatient o) {
        if (hin != null && o.hin != null) {
            return hin.compareTo(o.hin);
        }
        if (hin == null && o.hin == null) {
            int result = getLastName().compareTo(o.getLastName());
            if (result == 0) {
                result = getFirstName().compareTo(o.getFirstName());
            }
            return result;
        }

        return 0;
    }

    /**
     * Age split three ways between a birthdate and a base date, with today used when base is null.
     * mois is the total months, not the remainder after years. jours is the plain day difference.
     * A null birthdate throws NullPointerException.
     */
    public static class Ages {

        private int jours, mois, ans;

        public Ages() {
        }

        public Ages(LocalDate birthdate, LocalDate base) {
            if (base == null) {
                base = LocalDate.today();
            }
            int age = base.year - birthdate.year;
            setAns(age);
            // Same birthday-not-yet-reached correction as getAgeAtASpecificDate.
            if (base.before(birthdate.withYear(base.year))) {
                setAns(getAns() - 1);
            }
            int m = base.month - birthdate.month;
            // Uses the uncorrected year difference, which the month difference offsets. Example:
            // born month 5 day 20, base month 3 day 10 two years on: 24 + (3-5) = 22, then the day
            // correction gives 21.
            int ageMois = age * 12 + m;
            setMois(ageMois);
            if (base.day < birthdate.day) {
                setMois(getMois() - 1);
            }
            // dayFrom1970 difference gives the age in days.
            setJours(base.dayFrom1970 - birthdate.dayFrom1970);
        }

        public int getAns() {
            return ans;
        }

        public void setAns(int ans) {
            this.ans = ans;
        }

        public int getMois() {
            return mois;
        }

        public void setMois(int mois) {
            this.mois = mois;
        }

        public int getJours() {
            return jours;
        }

        public void setJours(int jours) {
            this.jours = jours;
        }
    }

    public void setNas(String nas) {
        this.nas = nas;
    }

    public String getNas() {
        return nas;
    }

    public String getTxProfN() {
        return txProfN;
    }

    public void setTxProfN(String txProfN) {
        this.txProfN = txProfN;
    }

    @Override
    public String toString() {
        // Dumps every field by reflection and descends into nested objects such as the address and
        // persRepdn.
        return new ReflectionToStringBuilder(this, new RecursiveToStringStyle()).toString();
    }

    // Renvoit une chaine de caractères unique à hasher pour identifier ce patient.
    public String getStringForHash(final int mode) {
        // Mode 0 or a missing hin selects a demographic key, otherwise hin is returned as is. The
        // key is empty when the birth date, postal code, gender or last name is missing. Example:
        // "Roy, 2001-03-04:1(F), A1A1A1".
        final String stringToHash;
        if (mode == 0 || StringUtils.isEmpty(getHealthInsuranceNumber())) {
            String ddn = bds;
            if (StringUtils.isEmpty(ddn)) {
                if (getLDBirthDate() == null) {
                    return "";
                }
                // Side effect: bds is filled from ldbd, so later getIdent calls see the date too.
                ddn = bds = getLDBirthDate().formatHyphen();
            }
            // getAdresse also creates an empty address when there is none, so this call can change
            // the object.
            if (getAdresse() == null) {
                return "";
            }
            if (StringUtils.isEmpty(getAdresse().getPostalCode())) {
                return "";
            }
            String g = getGender();
            if (StringUtils.isEmpty(g)) {
                return "";
            }
            String l = getLastName();
            if (StringUtils.isEmpty(l)) {
                return "";
            }
            String cp = getAdresse().getPostalCode();
            stringToHash = l + ", " + ddn + ":" + getNaissanceOrder() + "(" + getGender() + "), " + cp;
        } else {
            stringToHash = getHealthInsuranceNumber();
        }
        return stringToHash;
    }

    public static int getStringToHashCode(final String value) {
        // Strips commas, spaces, '/', parentheses, ':' and '-' before hashing the text as UTF-8
        // with MD5 and keeping an int from the digest. Example: "Roy, 2001-03-04:1(F), A1A1A1" is
        // hashed as "Roy200103041FA1A1A1". Inputs that differ only in those characters get the
        // same code, and a null value throws NullPointerException.
        return hashFunction.newHasher().putString(value.replaceAll("[, /(/)/:/-]", ""), Charsets.UTF_8).hash().asInt();
    }

    public Integer getNaissanceOrder() {
        return no;
    }

    public void setNaissanceOrder(Integer naissanceOrder) {
        no = naissanceOrder;
    }

    public CPatient getPersRepdn() {
        return persRepdn;
    }

    public void setPersRepdn(CPatient persRepdn) {
        this.persRepdn = persRepdn;
    }

    public Integer getTypIdPersAutre() {
        return typIdPersAutre;
    }

    public void setTypIdPersAutre(Integer typIdPersAutre) {
        this.typIdPersAutre = typIdPersAutre;
    }

    public String getIdPersAutre() {
        return idPersAutre;
    }

    public void setIdPersAutre(String idPersAutre) {
        this.idPersAutre = idPersAutre;
    }

    public Integer getTypPersAutre() {
        return typPersAutre;
    }

    public void setTypPersAutre(Integer typPersAutre) {
        this.typPersAutre = typPersAutre;
    }

    public BigDecimal getImc() {
        return imc;
    }

    public void setImc(BigDecimal imc) {
        this.imc = imc;
    }

    public PatientData getPtData() {
        return ptData;
    }

    public void setPtData(PatientData ptData) {
        this.ptData = ptData;
    }
}
