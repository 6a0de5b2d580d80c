/*
 * Carries the credentials, an internal request number and one of three request objects (payment,
 * modification or cancellation), and turns that object into XML on demand. Each constructor fills
 * the shared fields and a single request field, leaving the other two null. getXmlDem marshals
 * whichever request is set through XmlFromJavaObject and keeps the string in the matching field.
 * toString masks the password.
 */
package ca.ralvivio.syra.services;

import ca.ralvivio.syra.util.XmlFromJavaObject;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemPaimt;

import java.io.Serializable;

public class GereEchgElctrB2BCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String userId;
	private final String userPswd;
	private final long dpNoInterne;
	private DemPaimt demPaimt = null;
	private DemModif demModif = null;
	private DemAnnu demAnnu = null;
	private String xmlDemPaim = null;

	
	/**
	 * Passed as the second argument to every marshalling call in getXmlDem; it is final, so it is
	 * true for every instance.
	 */
	private final boolean dev = true;

	private String xmlDemModif;

	private String xmlDemAnnu;
	
	public GereEchgElctrB2BCriteria(String uId, String uPswd, long dpno, DemPaimt dp) {
		this.userId = uId;
		this.userPswd = uPswd;
		this.dpNoInterne = dpno;

		this.demPaimt = dp;
		
	}


	public GereEchgElctrB2BCriteria(String uId, String uPswd, long dpno, DemModif dp) {
		this.userId = uId;
		this.userPswd = uPswd;
		this.dpNoInterne = dpno;

		this.demModif = dp;
		
	}

	
	public GereEchgElctrB2BCriteria(String uId, String uPswd, long dpno, DemAnnu dp) {
		this.userId = uId;
		this.userPswd = uPswd;
		this.dpNoInterne = dpno;

		this.demAnnu = dp;
		
	}

	
	
	public final String getUserId() {
		return userId;
	}

	public final String getUserPswd() {
		return userPswd;
	}

	/**
	 * Checks payment, then modification, then cancellation, and marshals the first one that is not
	 * null. It returns null only when the request given to the constructor was null. Any
	 * marshalling exception reaches the caller; the service's send method records it as a fault.
	 */
	public final String getXmlDem() throws Exception
	{
		if (this.demPaimt != null)
		{
			this.xmlDemPaim = XmlFromJavaObject.getXmlFromJavaObject(demPaimt, this.dev);
			return this.xmlDemPaim;
		}
		if (this.demModif != null)
		{
			this.xmlDemModif = XmlFromJavaObject.getXmlFromJavaObject(demModif, this.dev);
			return this.xmlDemModif;
		}
		if (this.demAnnu != null)
		{
			this.xmlDemAnnu = XmlFromJavaObject.getXmlFromJavaObject(demAnnu, this.dev);
			return this.xmlDemAnnu;
		}
		return null;
	}


	/**
	 * A value set here is replaced the next time getXmlDem marshals the matching request, because
	 * each call marshals again instead of reusing the stored string.
	 */
	public final void setXmlDemPaim(String xmlDemPaim) {
		this.xmlDemPaim = xmlDemPaim;
	}

	public final void setXmlDemModif(String xmlDemModif) {
		this.xmlDemModif = xmlDemModif;
	}
	
	public final void setXmlDemAnnu(String xmlDemAnnu) {
		this.xmlDemAnnu = xmlDemAnnu;
	}
	

	public final long getDpNoInterne()
	{
		return this.dpNoInterne;
	}
	

	
	public final DemPaimt getDemPaimt()
	{
		return this.demPaimt;
	}
	
	public final DemModif getDemModif()
	{
		return this.demModif;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return new StringBuilder("GenererIdMachineCriteria [userId=")
				.append(userId).append(", userPswd=****")
				.append(", xmlDp=").append(xmlDemPaim).append("]")
				.toString();
	}
}
