/*
 * Serializable holder for one point record: a coordinate type and coordinate, three string lists
 * of field names, detail ids and values, a comment, photo and audio strings, the creating user,
 * estId and idPunto. Being Serializable, it can pass through Java serialization as a single
 * object.
 */
package siam.sigaind.com.siiam.Clases;

import java.io.Serializable;
import java.util.ArrayList;

public class DatosPuntoInteres implements Serializable {

    /**
     * Fields are public as well as having getters and setters, so callers may read or set them
     * directly.
     */
    public String tipocoordenada;
    /**
     * The lists are kept as the references passed in, so later changes a caller makes to its own
     * lists show here, and the getters hand back those same lists.
     */
    public ArrayList<String> nombresCampo;
    public ArrayList<String> idDetalleCampo;
    public ArrayList<String> valoresCampo;
    public String comentario;
    public String coordenada;
    public String foto;
    public String audio;
    public String usuCreate;
    public String estId;
    public String idPunto;

    //Constructores
    public DatosPuntoInteres(){
    }

    /**
     * Takes every field in declaration order and stores each one as given, with no null checks or
     * copies.
     */
    public DatosPuntoInteres( String tipocoordenada, ArrayList<String> nombresCampo, ArrayList<String> idDetalleCampo,
                              ArrayList<String> valoresCampo, String comentario, String coordenada, String foto,
                              String audio, String usuCreate, String estId, String idPunto){
        this.tipocoordenada=tipocoordenada;
        this.nombresCampo=nombresCampo;
        this.idDetalleCampo=idDetalleCampo;
        this.valoresCampo=valoresCampo;
        this.comentario=comentario;
        this.coordenada=coordenada;
        this.foto=foto;
        this.audio=audio;
        this.usuCreate=usuCreate;
        this.estId=estId;
        this.idPunto=idPunto;
    }

    //Getters
    public String getAudio() {
        return audio;
    }

    public String getComentario() {
        return comentario;
    }

    public String getCoordenada() {
        return coordenada;
    }

    public String getEstId() {
        return estId;
    }

    public String getFoto() {
        return foto;
    }

    public String getIdPunto() {
        return idPunto;
    }

    public ArrayList<String> getIdDetalleCampo() {
        return idDetalleCampo;
    }

    public ArrayList<String> getNombresCampo() {
        return nombresCampo;
    }

    public String getTipocoordenada() {
        return tipocoordenada;
    }

    public String getUsuCreate() {
        return usuCreate;
    }

    public ArrayList<String> getValoresCampo() {
        return valoresCampo;
    }

    //Setters
    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public void setCoordenada(String coordenada) {
        this.coordenada = coordenada;
    }

    public void setEstId(String estId) {
        this.estId = estId;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setIdPunto(String idPunto) {
        this.idPunto = idPunto;
    }

    public void setIdDetalleCampo(ArrayList<String> idDetalleCampo) {
        this.idDetalleCampo = idDetalleCampo;
    }

    public void setNombresCampo(ArrayList<String> nombresCampo) {
        this.nombresCampo = nombresCampo;
    }

    public void setTipocoordenada(String tipocoordenada) {
        this.tipocoordenada = tipocoordenada;
    }

    public void setUsuCreate(String usuCreate) {
        this.usuCreate = usuCreate;
    }

    public void setValoresCampo(ArrayList<String> valoresCampo) {
        this.valoresCampo = valoresCampo;
    }
}
