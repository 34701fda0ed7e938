/*
 * Describes one work item as a mutable bean of 15 private fields with plain getters and setters;
 * lacking a constructor, ints start at 0 and Strings at null until set. toString lists the full
 * state.
 */
package siam.sigaind.com.siiam.Clases;

public class Labores
{

	private int _id;
	/**
	 * Two parallel groups follow: uniId with uniNombre and uniCodigo, then uniIdp with
	 * uniProNombre and uniProCodigo; nothing ties each id to its texts, so callers keep them in
	 * step.
	 */
	private int uniId;
	private String uniNombre;
	private String uniCodigo;
	private int uniIdp;
	private String uniProNombre;
	private String uniProCodigo;
	private int tcoId;
	private int catId;
	/**
	 * Held as a plain int with no range check.
	 */
	private int riesgo;
	private String labCodigo;
	/**
	 * Stored as text; no date parsing or comparison happens here.
	 */
	private String fechaUpdate;
	private int estId;
	private String labNombre;
	private int empId;

	public int getCatId() {
		return catId;
	}

	public int getEmpId() {
		return empId;
	}

	public int getEstId() {
		return estId;
	}

	public String getFechaUpdate() {
		return fechaUpdate;
	}

	public String getLabCodigo() {
		return labCodigo;
	}

	public String getLabNombre() {
		return labNombre;
	}

	public int getRiesgo() {
		return riesgo;
	}

	public int getTcoId() {
		return tcoId;
	}

	public String getUniCodigo() {
		return uniCodigo;
	}

	public int getUniId() {
		return uniId;
	}

	public int getUniIdp() {
		return uniIdp;
	}

	public String getUniNombre() {
		return uniNombre;
	}

	public String getUniProCodigo() {
		return uniProCodigo;
	}

	public String getUniProNombre() {
		return uniProNombre;
	}

	public int get_id() {
		return _id;
	}

	public void setCatId(int catId) {
		this.catId = catId;
	}

	public void setEmpId(int empId) {
		this.empId = empId;
	}

	public void setEstId(int estId) {
		this.estId = estId;
	}

	public void setFechaUpdate(String fechaUpdate) {
		this.fechaUpdate = fechaUpdate;
	}

	public void setLabCodigo(String labCodigo) {
		this.labCodigo = labCodigo;
	}

	public void setLabNombre(String labNombre) {
		this.labNombre = labNombre;
	}

	public void setRiesgo(int riesgo) {
		this.riesgo = riesgo;
	}

	public void setTcoId(int tcoId) {
		this.tcoId = tcoId;
	}

	public void setUniCodigo(String uniCodigo) {
		this.uniCodigo = uniCodigo;
	}

	public void setUniId(int uniId) {
		this.uniId = uniId;
	}

	public void setUniIdp(int uniIdp) {
		this.uniIdp = uniIdp;
	}

	public void setUniNombre(String uniNombre) {
		this.uniNombre = uniNombre;
	}

	public void setUniProCodigo(String uniProCodigo) {
		this.uniProCodigo = uniProCodigo;
	}

	public void setUniProNombre(String uniProNombre) {
		this.uniProNombre = uniProNombre;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	/**
	 * Prints every field in declaration order, Strings in single quotes so null shows as 'null',
	 * e.g. "Labores{_id=0, uniId=0, uniNombre='null', ...}" for a new instance; new fields must be
	 * added here by hand.
	 */
	@Override
	public String toString() {
		return "Labores{" +
				"_id=" + _id +
				", uniId=" + uniId +
				", uniNombre='" + uniNombre + '\'' +
				", uniCodigo='" + uniCodigo + '\'' +
				", uniIdp=" + uniIdp +
				", uniProNombre='" + uniProNombre + '\'' +
				", uniProCodigo='" + uniProCodigo + '\'' +
				", tcoId=" + tcoId +
				", catId=" + catId +
				", riesgo=" + riesgo +
				", labCodigo='" + labCodigo + '\'' +
				", fechaUpdate='" + fechaUpdate + '\'' +
				", estId=" + estId +
				", labNombre='" + labNombre + '\'' +
				", empId=" + empId +
				'}';
	}
}
