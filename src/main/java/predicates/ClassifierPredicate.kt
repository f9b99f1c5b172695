/*
 * Tests a type's head classifier: the mode-0 instance matches only type parameters whose container
 * is an alias declaration, and every other mode matches any alias or parameter classifier.
 */
package predicates

import descriptors.AliasDeclaration
import descriptors.ParameterDeclaration
import functions.Callback
import types.ConcreteType

// mode 0: parameter declared inside an alias; any other mode: alias or parameter classifier
class ClassifierPredicate(val mode: Int) : Callback<ConcreteType, Boolean> {

    companion object {
        val typeAliasFilter = ClassifierPredicate(0)
        /**
         * Any nonzero mode behaves like 1, since all of them fall into the else branch.
         */
        val classifierFilter = ClassifierPredicate(1)
    }

    override fun invoke(p: ConcreteType): Boolean {

        return when (mode) {
            0 -> {
                val descriptor = p.typeHead().classifier()
                // A parameter whose container is not an alias declaration yields false.
                descriptor != null && descriptor is ParameterDeclaration && descriptor.container() is AliasDeclaration
            }
            else -> {
                val descriptor = p.typeHead().classifier()
                descriptor != null && (descriptor is AliasDeclaration || descriptor is ParameterDeclaration)
            }
        }
    }
}
