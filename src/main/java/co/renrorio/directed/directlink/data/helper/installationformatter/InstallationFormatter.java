package co.renrorio.directed.directlink.data.helper.installationformatter;

/**
 * Installation Formatter Interface Implements the strategy design pattern.
 */
public interface InstallationFormatter {
  /**
   * Formats a @Installation into a printable string
   * Each formatter should provide their own implementation of this interface method
   * to implement the formatting strategy needed.
   *
   * @return A String representation of the installation.
   */
    String format();
}
