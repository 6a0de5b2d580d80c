// Stands in for the host's billing-module configuration variable entity (one named value of the fmedx configuration).
package ca.ralvivio.dossier.hibernate.fmedx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "fmedx_config")
public class ConfigValue {

	@Id
	@Column(name = "var_name")
	private String var_name;

	@Column(name = "var_value", columnDefinition = "text")
	private String var_value;

	public ConfigValue() {
	}

	public ConfigValue(String var_name, String var_value) {
		this.var_name = var_name;
		this.var_value = var_value;
	}

	public String getVar_value() {
		return var_value;
	}

	public void setVar_value(String var_value) {
		this.var_value = var_value;
	}
}
