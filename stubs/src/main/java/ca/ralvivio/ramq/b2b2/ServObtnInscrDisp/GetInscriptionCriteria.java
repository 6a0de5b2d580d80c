// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServObtnInscrDisp): which registrations to list.
package ca.ralvivio.ramq.b2b2.ServObtnInscrDisp;

public class GetInscriptionCriteria {
	private String profClassNo;
	private String profNo;
	private String gmfNo;
	private String siteNo;
	private InscriptionType type;
	private String userId;

	public void setProfClassNo(String profClassNo) {
		this.profClassNo = profClassNo;
	}

	public void setProfNo(String profNo) {
		this.profNo = profNo;
	}

	public String getGmfNo() {
		return gmfNo;
	}

	public void setGmfNo(String gmfNo) {
		this.gmfNo = gmfNo;
	}

	public void setSiteNo(String siteNo) {
		this.siteNo = siteNo;
	}

	public void setType(InscriptionType type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
