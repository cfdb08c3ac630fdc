package co.renrorio.directed.directlink.data.helper.installationformatter;

public class InstallationPrinter {
  /**
   * Holds the context in which an installation formatting strategy
   * shows the specific details of the installation.
   *
   * Its methods delegate to the strategy.
   */
  InstallationFormatter mStrategy;
    /**
     * A null strategy is stored as is and fails only when print is called.
     */
    public InstallationPrinter(InstallationFormatter strategy)
    {
        this.mStrategy = strategy;
    }
    public String print()
    {
        return mStrategy.format();
    }
}
