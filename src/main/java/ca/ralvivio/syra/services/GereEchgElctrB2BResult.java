/*
 * Holds the outcome of one send. The internal request number is copied from the criteria and fixed
 * at construction. The service response stays null until setDemPaimtRecev is called, which the
 * service does only after a response with no faults. toString shows only the number.
 */
package ca.ralvivio.syra.services;

import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.ParamTrnsmElctrDemSorti;

import java.io.Serializable;

public class GereEchgElctrB2BResult implements Serializable {

	private static final long serialVersionUID = 1L;
	
	  private final long dpNoInterne;
	  private ParamTrnsmElctrDemSorti demSorti;
	  
	public GereEchgElctrB2BResult(long dpno)
	{
		this.dpNoInterne = dpno;
	}

	public final long getDpNoInterne()
	{
		return this.dpNoInterne;
	}
	
	public final ParamTrnsmElctrDemSorti getDemSorti()
	{
		return this.demSorti;
	}
	

	
	public final void setDemPaimtRecev(ParamTrnsmElctrDemSorti demPaimtRecev) {
		this.demSorti = demPaimtRecev;
	}

	
	  /*
	   * (non-Javadoc)
	   * 
	   * @see java.lang.Object#toString()
	   */
	  @Override
	  public String toString() {
	    return new StringBuilder("GereEchgElctrB2BResult [dpno=")
	        .append(dpNoInterne)
	        .append("]")
	        .toString();
	  }
}
