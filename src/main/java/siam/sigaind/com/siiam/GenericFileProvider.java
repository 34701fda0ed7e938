package siam.sigaind.com.siiam;

import androidx.core.content.FileProvider;

/*
 * Clase heredada del FileProvider
 */
public class GenericFileProvider extends FileProvider {

}
