/*
 * Carries one reported work record as a mutable bean of 35 private fields, each with a plain
 * getter and setter and no checks between them. With no constructor declared, a new instance
 * starts with every int at 0, every double and the float at 0.0 and every String at null, and
 * stays so until the caller sets each field. toString renders the whole state as one line of text.
 */
package siam.sigaind.com.siiam.Clases;

public class LaborReportada
{
	/**
	 * Stays 0 until set_id is called, so this class alone cannot tell a record with id 0 from one
	 * whose id was never set.
	 */
	private int _id;
	private int pdmtId;
	private int oreId;
	private int ecoId;
	private String ecoNombre;
	/**
	 * Kept as text; no date format is parsed or enforced here.
	 */
	private String pdmtFecha;
	private int traId;
	private String traNombre;
	private String traCodigo;
	private int labId;
	private String labNombre;
	private int lotId;
	private String lotCodigo;
	/**
	 * The class does not check that lineaInicial is at most lineaFinal; both are stored as given.
	 */
	private int lineaInicial;
	private int lineaFinal;
	/**
	 * The double fields accept negatives, NaN and infinity, since nothing bounds them.
	 */
	private double pdmtCantidad;
	private double pdmtJornales;
	private double uniProduc;
	private int supId;
	private String supNombre;
	/**
	 * The only float field; every other decimal field is a double, so racimos keeps only about
	 * seven significant digits.
	 */
	private float racimos;
	private int orden_cosecha_id;
	private double costocontratista;
	private double costotrabajador;
	private double herramienta;
	/**
	 * sync and the other int status fields below (actualizado, aprobado, eliminado, elegido)
	 * accept any int; this class attaches no meaning or range to them.
	 */
	private int sync;
	/**
	 * Null until setErroSync is called, which toString then shows as 'null' inside quotes.
	 */
	private String erroSync;
	private int actualizado;
	private int aprobado;
	private int eliminado;
	/**
	 * vehId and vagon are ints paired with the Strings vehPlaca and vagonPlaca; setting one does
	 * not update the other, so callers keep each pair consistent.
	 */
	private int vehId;
	private String vehPlaca;
	private int vagon;
	private String vagonPlaca;
	private int elegido;

	public int getActualizado() {
		return actualizado;
	}

	public int getAprobado() {
		return aprobado;
	}

	public double getCostocontratista() {
		return costocontratista;
	}

	public double getCostotrabajador() {
		return costotrabajador;
	}

	public int getEcoId() {
		return ecoId;
	}

	public String getEcoNombre() {
		return ecoNombre;
	}

	public int getElegido() {
		return elegido;
	}

	public int getEliminado() {
		return eliminado;
	}

	public String getErroSync() {
		return erroSync;
	}

	public double getHerramienta() {
		return herramienta;
	}

	public int getLabId() {
		return labId;
	}

	public String getLabNombre() {
		return labNombre;
	}

	public int getLineaFinal() {
		return lineaFinal;
	}

	public int getLineaInicial() {
		return lineaInicial;
	}

	public String getLotCodigo() {
		return lotCodigo;
	}

	public int getLotId() {
		return lotId;
	}

	public int getOrden_cosecha_id() {
		return orden_cosecha_id;
	}

	public int getOreId() {
		return oreId;
	}

	public double getPdmtCantidad() {
		return pdmtCantidad;
	}

	public String getPdmtFecha() {
		return pdmtFecha;
	}

	public int getPdmtId() {
		return pdmtId;
	}

	public double getPdmtJornales() {
		return pdmtJornales;
	}

	public float getRacimos() {
		return racimos;
	}

	public int getSupId() {
		return supId;
	}

	public String getSupNombre() {
		return supNombre;
	}

	public int getSync() {
		return sync;
	}

	public String getTraCodigo() {
		return traCodigo;
	}

	public int getTraId() {
		return traId;
	}

	public String getTraNombre() {
		return traNombre;
	}

	public double getUniProduc() {
		return uniProduc;
	}

	public int getVagon() {
		return vagon;
	}

	public String getVagonPlaca() {
		return vagonPlaca;
	}

	public int getVehId() {
		return vehId;
	}

	public String getVehPlaca() {
		return vehPlaca;
	}

	public int get_id() {
		return _id;
	}

	public void setActualizado(int actualizado) {
		this.actualizado = actualizado;
	}

	public void setAprobado(int aprobado) {
		this.aprobado = aprobado;
	}

	public void setCostocontratista(double costocontratista) {
		this.costocontratista = costocontratista;
	}

	public void setCostotrabajador(double costotrabajador) {
		this.costotrabajador = costotrabajador;
	}

	public void setEcoId(int ecoId) {
		this.ecoId = ecoId;
	}

	public void setEcoNombre(String ecoNombre) {
		this.ecoNombre = ecoNombre;
	}

	public void setElegido(int elegido) {
		this.elegido = elegido;
	}

	public void setEliminado(int eliminado) {
		this.eliminado = eliminado;
	}

	public void setErroSync(String erroSync) {
		this.erroSync = erroSync;
	}

	public void setHerramienta(double herramienta) {
		this.herramienta = herramienta;
	}

	public void setLabId(int labId) {
		this.labId = labId;
	}

	public void setLabNombre(String labNombre) {
		this.labNombre = labNombre;
	}

	/**
	 * Accepts any int, including negatives or values below lineaInicial.
	 */
	public void setLineaFinal(int lineaFinal) {
		this.lineaFinal = lineaFinal;
	}

	public void setLineaInicial(int lineaInicial) {
		this.lineaInicial = lineaInicial;
	}

	public void setLotCodigo(String lotCodigo) {
		this.lotCodigo = lotCodigo;
	}

	public void setLotId(int lotId) {
		this.lotId = lotId;
	}

	public void setOrden_cosecha_id(int orden_cosecha_id) {
		this.orden_cosecha_id = orden_cosecha_id;
	}

	public void setOreId(int oreId) {
		this.oreId = oreId;
	}

	public void setPdmtCantidad(double pdmtCantidad) {
		this.pdmtCantidad = pdmtCantidad;
	}

	public void setPdmtFecha(String pdmtFecha) {
		this.pdmtFecha = pdmtFecha;
	}

	public void setPdmtId(int pdmtId) {
		this.pdmtId = pdmtId;
	}

	public void setPdmtJornales(double pdmtJornales) {
		this.pdmtJornales = pdmtJornales;
	}

	/**
	 * An int argument widens silently to float, so setRacimos(16777217) stores 16777216.0 because
	 * that int has no exact float form.
	 */
	public void setRacimos(float racimos) {
		this.racimos = racimos;
	}

	public void setSupId(int supId) {
		this.supId = supId;
	}

	public void setSupNombre(String supNombre) {
		this.supNombre = supNombre;
	}

	public void setSync(int sync) {
		this.sync = sync;
	}

	public void setTraCodigo(String traCodigo) {
		this.traCodigo = traCodigo;
	}

	public void setTraId(int traId) {
		this.traId = traId;
	}

	public void setTraNombre(String traNombre) {
		this.traNombre = traNombre;
	}

	public void setUniProduc(double uniProduc) {
		this.uniProduc = uniProduc;
	}

	public void setVagon(int vagon) {
		this.vagon = vagon;
	}

	public void setVagonPlaca(String vagonPlaca) {
		this.vagonPlaca = vagonPlaca;
	}

	public void setVehId(int vehId) {
		this.vehId = vehId;
	}

	public void setVehPlaca(String vehPlaca) {
		this.vehPlaca = vehPlaca;
	}

	/**
	 * Changing _id leaves pdmtId and every other id field untouched; each is set independently.
	 */
	public void set_id(int _id) {
		this._id = _id;
	}

	/**
	 * Builds the text from every field in declaration order, with Strings in single quotes and
	 * numbers unquoted, so a fresh object gives "LaborReportada{_id=0, pdmtId=0, oreId=0, ecoId=0,
	 * ecoNombre='null', ..., pdmtCantidad=0.0, ...}". A new field appears here only if it is added
	 * by hand.
	 */
	@Override
	public String toString() {
		return "LaborReportada{" +
				"_id=" + _id +
				", pdmtId=" + pdmtId +
				", oreId=" + oreId +
				", ecoId=" + ecoId +
				", ecoNombre='" + ecoNombre + '\'' +
				", pdmtFecha='" + pdmtFecha + '\'' +
				", traId=" + traId +
				", traNombre='" + traNombre + '\'' +
				", traCodigo='" + traCodigo + '\'' +
				", labId=" + labId +
				", labNombre='" + labNombre + '\'' +
				", lotId=" + lotId +
				", lotCodigo='" + lotCodigo + '\'' +
				", lineaInicial=" + lineaInicial +
				", lineaFinal=" + lineaFinal +
				", pdmtCantidad=" + pdmtCantidad +
				", pdmtJornales=" + pdmtJornales +
				", uniProduc=" + uniProduc +
				", supId=" + supId +
				", supNombre='" + supNombre + '\'' +
				", racimos=" + racimos +
				", orden_cosecha_id=" + orden_cosecha_id +
				", costocontratista=" + costocontratista +
				", costotrabajador=" + costotrabajador +
				", herramienta=" + herramienta +
				", sync=" + sync +
				", erroSync='" + erroSync + '\'' +
				", actualizado=" + actualizado +
				", aprobado=" + aprobado +
				", eliminado=" + eliminado +
				", vehId=" + vehId +
				", vehPlaca='" + vehPlaca + '\'' +
				", vagon=" + vagon +
				", vagonPlaca='" + vagonPlaca + '\'' +
				", elegido=" + elegido +
				'}';
	}
}
