package clf

import agent.runtime.ConsentState

class ConsentDeactivator( private val consent: ConsentState) : () -> Unit {
    override fun invoke() {
        // Clears only the active flag; other consent state is untouched.
        consent.active = false
    }
}
