// Stands in for the host program's ProfessionnalSearchService: the outside professional directory is not reachable here.
package ca.ralvivio.web.meddata;

import java.util.ArrayList;
import java.util.List;

public class ProfessionnalSearchService {

	/** Lines "code;last name;first name;...;note" of the professionals found: none without the directory. */
	public List<String> searchProfessionnal(String clientCode, String search, int provinceId) {
		return new ArrayList<String>();
	}
}
