/*
 * Lets the user submit a code in one of two ways: by scanning a barcode with the back camera, or
 * by typing it into a PIN field. Either value is posted through WebService.postQRCode, and the
 * screen is left by back navigation once the service reports success. onCreate prepares the
 * analysis executor and the view model. onCreateView wires the observers and buttons, and
 * onViewCreated starts the camera once camera permission is held. Frames go through
 * BarcodeAnalyzer on cameraExecutor, and the processingBarcode flag lets one decoded value at a
 * time reach searchBarcode. The scan and PIN layouts sit in the same view and are swapped by
 * visibility.
 */
package com.valroto.foxfast.universal.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.constants.WebServiceResponseType
import com.valroto.foxfast.universal.databinding.FragmentQRPinCodeBinding
import com.valroto.foxfast.universal.model.BarcodeAnalyzer
import com.valroto.foxfast.universal.services.WebService
import com.valroto.foxfast.universal.viewModels.QRPinCodeViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * QR Scan/Pin Code Fragment
 */
class QRPinCodeFragment : Fragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Set to null in onDestroyView, so the asynchronous service and Handler callbacks below check
     * it before touching any view.
     */
    private var _binding: FragmentQRPinCodeBinding? = null
    /**
     * Single worker thread on which ImageAnalysis runs BarcodeAnalyzer for each frame. It is
     * created in onCreate and shut down in onDestroy, so it outlives any one view.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var qrPinCodeViewModel: QRPinCodeViewModel
    /**
     * Set when the service rejects a typed PIN. The next edit to the field clears the error
     * message and resets this flag.
     */
    private var pinCodeError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Scoped to this fragment, so the view model survives view recreation but not the fragment
        // itself.
        qrPinCodeViewModel = ViewModelProvider(this).get(QRPinCodeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentQRPinCodeBinding.inflate(inflater, container, false)

        qrPinCodeViewModel.progressState.observe(viewLifecycleOwner) {
            binding.fragmentScanBarcodeProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Only non-null directions trigger navigation, and doneNavigating is reported to the view
        // model right after each one.
        qrPinCodeViewModel.navigation.observe(viewLifecycleOwner) {
            if (it != null) {
                findNavController().navigate(it)
                qrPinCodeViewModel.doneNavigating()
            }
        }

        // Navigation

        binding.btnNavigatePinCode.setOnClickListener {
            // Shows the PIN layout by hiding the scanner layout. The camera use cases stay bound,
            // so frames can still be analyzed behind it.
            binding.qrRelativeLayout.visibility = View.GONE
            binding.pinRelativeLayout.visibility = View.VISIBLE

            showKeyboard()
        }

        binding.btnNavigateBackToScan.setOnClickListener {
            // The keyboard is hidden before the PIN layout disappears, so it does not stay open
            // over the scanner.
            hideKeyboard()
            binding.pinRelativeLayout.visibility = View.GONE
            binding.qrRelativeLayout.visibility = View.VISIBLE
        }

        // Uses beforeTextChanged so the error state is cleared on the first keystroke after a
        // rejection, before the new text lands.
        binding.etPinCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                if (pinCodeError) {
                    binding.tvErrorMessage.visibility = View.GONE
                    binding.tvInstruction.text = getString(R.string.enter_shown_pin_code_below_and_select_enter_to_continue)
                    pinCodeError = false
                }
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {}
        })

        binding.btnEnter.setOnClickListener {
            handlePinCode()
        }

        binding.btnCancelPin.setOnClickListener {
            hideKeyboard()
            // Both cancel buttons leave the screen the same way, hiding the keyboard first.
            activity?.onBackPressed()
        }

        binding.btnCancelScanner.setOnClickListener {
            hideKeyboard()
            activity?.onBackPressed()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Request camera permissions
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            // The answer arrives in onRequestPermissionsResult, which starts the camera only if
            // the permission was granted.
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-arms the scanner. After a decoded barcode, frames are ignored until the next resume,
        // or until the retry message for a rejected code ends.
        processingBarcode.set(false)
    }

    /**
     * Start Camera for Scanning
     */
    private fun startCamera() {
        val androidContext = requireContext()
        // The provider is obtained asynchronously. The listener runs on the main thread once the
        // future completes and then binds the preview and analysis.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(androidContext)

        cameraProviderFuture.addListener( {
            bindPreviewUseCase(cameraProviderFuture.get())
        }, ContextCompat.getMainExecutor( requireContext() ) )
    }

    /**
     * Preview use case
     * @param cameraProvider: ProcessCameraProvider
     * Binds Camera to Preview Use Case
     */
    private fun bindPreviewUseCase(cameraProvider: ProcessCameraProvider) {

        // Preview
        val preview = Preview.Builder().build()
        // Renders camera frames into the layout's PreviewView.
        preview.setSurfaceProvider( binding.fragmentScanBarcodePreviewView.surfaceProvider )

        // Define Image Analysis
        val imageAnalysis = ImageAnalysis.Builder().build()
        // Define Analyzer for every frame that we get in analysis.
        imageAnalysis.setAnalyzer(cameraExecutor, BarcodeAnalyzer {
            // compareAndSet admits exactly one decoded value: the first caller flips false to
            // true, and later frames are dropped until the flag is cleared again.
            if (processingBarcode.compareAndSet(false, true)) {
                searchBarcode(it)
            }
        })

        // Select back camera
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // unbindAll runs first so a repeated call replaces the use cases rather than adding them.
        // Binding to this fragment's lifecycle ties the camera to it. A failure is only logged,
        // which leaves the screen without a preview or a scanner.
        try {
            // Unbind use cases before rebinding
            cameraProvider.unbindAll()

            // Bind use cases to camera
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
        } catch (exc: Exception) {
            Log.e("PreviewUseCase", "Binding failed! :(", exc)
        }
    }

    /**
     * Shared by the analyzer thread and the main thread. It stays true while a decoded barcode is
     * being handled, so further frames are ignored.
     */
    private var processingBarcode = AtomicBoolean(false)

    /**
     * Barcode Search
     * @param barcode
     * Searches Barcode and changes to navigation to result.
     */
    fun searchBarcode(barcode: String) {
        // Gives the value to the view model and also posts it to the service, and the two paths
        // run independently of each other.
        qrPinCodeViewModel.searchBarcode(barcode)
        handleQrCode(barcode)
    }

    private fun handleQrCode(barcode: String) {
        WebService.getInstance().postQRCode(barcode) { status ->
            if (_binding == null) return@postQRCode
            // On success the label stays as set, the flag stays true, and the screen goes back
            // after 2000 ms. On failure the label shows a retry message for 2000 ms and is then
            // restored.
            if (status == WebServiceResponseType.SUCCESS) {
                binding.tvSuccess.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.onBackPressed()
                }, 2000)
            } else {
                binding.tvSuccess.visibility = View.VISIBLE
                binding.tvSuccess.text = getString(R.string.Please_try_again)
                Handler(Looper.getMainLooper()).postDelayed({
                    // Cleared before the null check, so the scanner is re-armed even if the view
                    // was destroyed during the delay.
                    processingBarcode.set(false)
                    // The binding is read again after the delay rather than captured, because the
                    // view may have gone in the meantime.
                    val currentBinding = _binding ?: return@postDelayed
                    currentBinding.tvSuccess.visibility = View.GONE
                    currentBinding.tvSuccess.text = getString(R.string.success)
                }, 2000)
            }
        }
    }

    /**
     * Checks Permissions
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        // True only when every entry in REQUIRED_PERMISSIONS is granted, and that array holds only
        // CAMERA here.
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Checks the real permission state again instead of reading grantResults. If permission is
        // denied, the scanner stays off and a toast is shown, while the PIN path still works.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(requireContext(), "Camera permission is required.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handle Pin Code
     */
    private fun handlePinCode() {
        // The field text is sent as it is, even when empty, through the same postQRCode call used
        // for scanned codes.
        val pinCode = binding.etPinCode.text.toString()
        WebService.getInstance().postQRCode(pinCode) { status ->
            if (_binding == null) return@postQRCode
            // On success the keyboard is hidden and the screen goes back after 1000 ms. On failure
            // the error is shown and pinCodeError is set, so the next keystroke clears it.
            if (status == WebServiceResponseType.SUCCESS) {
                hideKeyboard()
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.onBackPressed()
                }, 1000)
            } else {
                binding.tvErrorMessage.visibility = View.VISIBLE
                binding.tvInstruction.text = getString(R.string.invalid_code)
                pinCodeError = true
            }
        }
    }

    /**
     * Destroy
     */
    override fun onDestroy() {
        // Stops the analyzer thread. The camera use cases were bound to this fragment's lifecycle,
        // so they are released as it is destroyed.
        cameraExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * Hides Keyboard
     */
    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the fragment's root view, so it needs the view to exist.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * Show Keyboard
     */
    private fun showKeyboard() {
        // Focus goes to the PIN field first, so the forced soft input targets it.
        binding.etPinCode.requestFocus()
        binding.etPinCode.requestFocusFromTouch()

        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise this fragment's own camera request.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
