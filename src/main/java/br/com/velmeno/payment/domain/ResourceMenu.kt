package br.com.velmeno.payment.domain

class ResourceMenu<T, K>(
    val data: T,
    val value: K
) {
    /**
     * Only value counts for equality and hashing; data is ignored.
     */
    override fun equals(other: Any?) = if (other === this) {
        true
    } else if (other == null || javaClass != other.javaClass) {
        false
    } else {
        this.value == (other as ResourceMenu<T, K>).value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

}
