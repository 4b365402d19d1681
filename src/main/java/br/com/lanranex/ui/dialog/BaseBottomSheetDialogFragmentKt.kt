/*
 * Declares BaseBottomSheetDialogFragmentKt, an empty class with no members or behavior.
 */
package br.com.lanranex.ui.dialog

class BaseBottomSheetDialogFragmentKt
