/*
 * Calls finish on the parent of the owner's fragment when invoked.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

class OptionSelectorFinishAction(private val owner: GfsDirErrorHandler): () -> Unit {
    override fun invoke() {
        owner.fragment.parent.finish()
    }

}
